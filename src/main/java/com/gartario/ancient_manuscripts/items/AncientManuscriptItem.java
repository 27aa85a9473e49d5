package com.gartario.ancient_manuscripts.items;

import net.minecraft.world.item.Item;

/**
 * The manuscript that binding turns into an enchantment.
 */
public class AncientManuscriptItem extends Item {
    /**
     * This adds no behaviour to Item; only the given properties shape it.
     */
    public AncientManuscriptItem(Item.Properties properties) {
        super(properties);
    }
}
