// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: background, slots, then labels, recorded.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T f_97732_;
    protected final Component f_169604_;
    private final List<Slot> renderedSlots = new ArrayList<>();

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = playerInventory.m_5446_();
    }

    public T m_6262_() {
        return f_97732_;
    }

    /**
     * Unlike Minecraft's, this draws no widgets, slot items or hover highlight, and it draws the
     * labels without first shifting the pose to the screen's left and top corner.
     */
    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7286_(poseStack, partialTick, mouseX, mouseY);
        renderedSlots.clear();
        renderedSlots.addAll(f_97732_.f_38839_);
        m_7027_(poseStack, mouseX, mouseY);
    }

    /** Stand-in accessor: the slots the last render drew, with their positions. */
    public List<Slot> getRenderedSlots() {
        return renderedSlots;
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        f_96547_.m_92889_(poseStack, f_96539_, 8.0F, 6.0F, 4210752);
        f_96547_.m_92889_(poseStack, f_169604_, 8.0F, f_97727_ - 94, 4210752);
    }

    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
    }
}
