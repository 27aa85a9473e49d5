/*
 * Slot that accepts any stack whose item carries the manuscript_items tag, so the tag's data file
 * decides what fits, with no change needed in this code.
 */
package com.gartario.ancient_manuscripts.gui.slot;

import com.gartario.ancient_manuscripts.tags.AMTags;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Takes manuscript items.
 */
public class BookBindingManuscriptSlot extends SlotItemHandler {
    public BookBindingManuscriptSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return stack.m_204117_(AMTags.Items.MANUSCRIPT_ITEMS);
    }
}
