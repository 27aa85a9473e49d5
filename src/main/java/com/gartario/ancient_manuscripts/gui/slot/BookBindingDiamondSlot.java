package com.gartario.ancient_manuscripts.gui.slot;

import com.gartario.ancient_manuscripts.config.AMConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.Tags;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Takes diamonds, and only while diamond upgrades are allowed.
 */
public class BookBindingDiamondSlot extends SlotItemHandler {

    /**
     * Read once, when the class is first loaded.
     */
    private static boolean allowDiamondUpgrades = AMConfig.AM_ALLOW_DIAMOND_UPGRADES_ENABLED.get();

    public BookBindingDiamondSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        // With the option off, even diamonds are refused. With it on, any item in the forge
        // diamond gem tag fits, not only the vanilla diamond.
        return allowDiamondUpgrades && stack.m_204117_(Tags.Items.GEMS_DIAMOND);
    }
}
