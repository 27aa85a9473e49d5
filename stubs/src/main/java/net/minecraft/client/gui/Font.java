// Stand-in for Minecraft's net.minecraft.client.gui.Font: records the text drawn with it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Font {
    /** A line of text drawn, at the position given (relative to the pose). */
    public record DrawnText(String text, float x, float y, int color) {
    }

    private final List<DrawnText> drawn = new ArrayList<>();

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        drawn.add(new DrawnText(text, x, y, color));
        // Each character counts 6 wide here, while Minecraft measures each glyph.
        return (int) x + text.length() * 6;
    }

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        return m_92883_(poseStack, text.getString(), x, y, color);
    }

    public List<DrawnText> getDrawn() {
        return drawn;
    }
}
