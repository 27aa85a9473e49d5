/*
 * Output slot of the table. It refuses every stack offered to it, so items can only be taken out.
 */
package com.gartario.ancient_manuscripts.gui.slot;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Holds the bound book; nothing can be put in.
 */
public class BookBindingResultSlot extends SlotItemHandler {
    public BookBindingResultSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }
}
