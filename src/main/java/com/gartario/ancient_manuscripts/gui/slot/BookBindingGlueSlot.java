/*
 * Slot that accepts a stack only if its item is the registered enchanted book glue. The check
 * compares the item alone, so glue with any amount of wear fits.
 */
package com.gartario.ancient_manuscripts.gui.slot;

import com.gartario.ancient_manuscripts.init.ItemInit;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Takes the enchanted book glue only.
 */
public class BookBindingGlueSlot extends SlotItemHandler {
    public BookBindingGlueSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return stack.m_41720_() == ItemInit.ENCHANTED_BOOK_GLUE.get();
    }
}
