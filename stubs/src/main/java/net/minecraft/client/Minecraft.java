// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client's player, font and open screen; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The gui-scaled size of the stand-in's window (854x480 at scale 2). */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    public Player f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        // Unlike Minecraft, the screen open before is replaced without being told it closes.
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
