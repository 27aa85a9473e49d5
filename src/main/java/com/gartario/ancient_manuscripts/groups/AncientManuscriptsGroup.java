/*
 * Defines a creative-mode tab labelled "ancient_manuscripts" whose overridden m_6976_ returns a
 * new stack of the ANCIENT_MANUSCRIPT item on each call.
 */
package com.gartario.ancient_manuscripts.groups;

import com.gartario.ancient_manuscripts.init.ItemInit;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class AncientManuscriptsGroup extends CreativeModeTab {
    public AncientManuscriptsGroup() {
        super("ancient_manuscripts");
    }

    @Override
    public ItemStack m_6976_() {
        return new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get());
    }
}
