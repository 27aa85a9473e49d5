/*
 * Decides which stacks this item-handler slot accepts, by item type. Items.f_42517_ always passes.
 * Items.f_42690_ passes only when the config allows it and the stack is below an enchantment cap.
 * Anything else is refused.
 */
package com.gartario.ancient_manuscripts.gui.slot;

import com.gartario.ancient_manuscripts.config.AMConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Takes valid books for binding.
 */
public class BookBindingBookSlot extends SlotItemHandler {

    /**
     * Both config values are read once, when the class is initialized, and every slot instance
     * shares them.
     */
    private static boolean enchantedBooksAllowed = AMConfig.AM_REENCHANTING_ENABLED.get();
    private static int maxEnchants = AMConfig.AM_MAX_BOOK_ENCHANTS.get();

    public BookBindingBookSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        if (stack.m_41720_() == Items.f_42517_) {
            return true;
        } else if (enchantedBooksAllowed && stack.m_41720_() == Items.f_42690_){
            // With maxEnchants at 3, a stack with two entries passes (2 < 3) and one with three
            // fails.
            return EnchantmentHelper.m_44831_(stack).size() < maxEnchants;
        }
        return false;
    }
}
