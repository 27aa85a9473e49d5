/*
 * Draws the screen shared by all binding table menus: a centered textured panel, slot art chosen
 * by a config flag, and a progress bar or blocked icon taken from the menu's state.
 */
package com.gartario.ancient_manuscripts.gui;

import com.gartario.ancient_manuscripts.config.AMConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BindingTableGui extends AbstractContainerScreen<AbstractBindingTableMenu> {

    /**
     * This value is read once, when the class initializes, so later changes to the config setting
     * do not reach this field.
     */
    private static boolean allowDiamondUpgrades = AMConfig.AM_ALLOW_DIAMOND_UPGRADES_ENABLED.get();
    private static final ResourceLocation TEXTURE = new ResourceLocation("ancient_manuscripts", "textures/gui/binding_table_gui.png");

    public BindingTableGui(AbstractBindingTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        // Both labels use color 4210752. The second label is placed 91 pixels above the f_97727_
        // edge.
        this.f_96547_.m_92883_(poseStack, this.m_96636_().getString(), 8.0F, 5.0F, 4210752);
        this.f_96547_.m_92889_(poseStack, this.f_169604_, 8.0F, this.f_97727_ - 91, 4210752);
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);

        // Centers the panel. For example, f_96543_ 400 and f_97726_ 176 give x = 112, and f_96544_
        // 240 with f_97727_ 166 give y = (240 - 168) / 2 = 36. The +2 matches the two extra rows
        // drawn below.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - (this.f_97727_ + 2)) / 2;

        this.m_93228_(poseStack, x, y, 0, 0, this.f_97726_, this.f_97727_ + 2);

        // With diamond upgrades allowed, one 18x56 strip is drawn; otherwise two 18x18 slot tiles
        // at y+26 and y+44.
        if(allowDiamondUpgrades) {
            this.m_93228_(poseStack, x + 25, y + 16, 176, 32, 18, 56);
        } else {
            this.m_93228_(poseStack, x + 25, y + 26, 176, 32, 18, 18);
            this.m_93228_(poseStack, x + 25, y + 44, 176, 51, 18, 18);
        }

        // The bar's width comes from getScaledProgress() and is cut from texture row 0. When
        // neither check holds, nothing is drawn here.
        if(this.f_97732_.isCrafting()) {
            this.m_93228_(poseStack, x + 103, y + 37, 176, 0, this.f_97732_.getScaledProgress(), 16);
        } else if(this.f_97732_.cannotCraft()) {
            this.m_93228_(poseStack, x + 107, y + 37, 176, 17, 15, 15);
        }
    }

    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // The order sets the layering: m_7333_ is drawn first, beneath the super call, and m_7025_
        // is drawn last, on top.
        this.m_7333_(poseStack);
        super.m_86412_(poseStack, mouseX, mouseY, partialTick);
        this.m_7025_(poseStack, mouseX, mouseY);
    }
}
