// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: a player on the server, whose menus send their data to the client's.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;

public class ServerPlayer extends Player {
    private int containerCounter;
    /** In place of the network: a data change goes to this player's client, to its open screen's menu with the same id. */
    private final ContainerSynchronizer containerSynchronizer = (menu, id, value) -> {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == this && client.f_91080_ instanceof AbstractContainerScreen<?> screen && screen.m_6262_().f_38840_ == menu.f_38840_) {
            screen.m_6262_().m_7511_(id, value);
        }
    };

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void m_9217_() {
        this.containerCounter = this.containerCounter % 100 + 1;
    }

    public int getContainerCounter() {
        return containerCounter;
    }

    public void m_143399_(AbstractContainerMenu menu) {
        // Unlike Minecraft, no full initial sync is sent: only later changes to data slots reach
        // the client.
        menu.m_150416_(containerSynchronizer);
        menu.m_38946_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null) {
            f_36096_.m_38946_();
        }
    }
}
