// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a titled screen of a size.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() {
        return f_96539_;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        // Unlike Minecraft, the subclass init hook is not called and no widgets are cleared.
        this.f_96544_ = height;
    }

    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    /** The dimmed backdrop behind a screen; it draws nothing from a texture. */
    public void m_7333_(PoseStack poseStack) {
    }
}
