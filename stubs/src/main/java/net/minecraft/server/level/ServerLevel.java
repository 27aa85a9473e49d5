// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server's level, ticked by the test or the host.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /** One game tick: block entities, then players. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft is ignored here, unlike Minecraft.
        m_46463_();
        m_6907_().forEach(player -> player.m_8119_());
    }
}
