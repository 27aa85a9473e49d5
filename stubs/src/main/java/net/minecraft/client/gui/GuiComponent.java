// Stand-in for Minecraft's net.minecraft.client.gui.GuiComponent: blits are recorded with the texture bound at the time.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        RenderSystem.recordBlit(x, y, u, v, width, height);
    }
}
