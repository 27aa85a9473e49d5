// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opens a menu on the server and, in place of the packet, on the client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        if (player.f_19853_.f_46443_) {
            return;
        }
        player.m_6915_();
        player.m_9217_();
        int containerId = player.getContainerCounter();
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerId, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        player.f_36096_ = menu;
        // Forge rejects extra data that is empty or too large for the packet with
        // IllegalArgumentException; this stub checks neither.
        openOnClient(player, menu.m_6772_(), containerId, containerSupplier.m_5446_(), new FriendlyByteBuf().m_130064_(pos));
        player.m_143399_(menu);
    }

    /** What the client does on the open-menu packet: builds its menu from the buffer and opens the screen registered for the type. */
    private static <T extends AbstractContainerMenu> void openOnClient(ServerPlayer player, MenuType<T> type, int containerId, Component title, FriendlyByteBuf extraData) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = player;
        MenuScreens.getScreenFactory(type).ifPresent(factory -> {
            T clientMenu = type.create(containerId, player.m_150109_(), extraData);
            minecraft.m_91152_(factory.m_96214_(clientMenu, player.m_150109_(), title));
        });
    }
}
