/*
 * Holds the item tag key that manuscript slots check. The key is only a name, and the items it
 * covers come from the tag's data file.
 */
package com.gartario.ancient_manuscripts.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * The mod's tags. data/ancient_manuscripts/tags/items holds their files.
 */
public class AMTags {
    public static class Items {
        public static final TagKey<Item> MANUSCRIPT_ITEMS = ItemTags.create(new ResourceLocation("ancient_manuscripts", "manuscript_items"));
    }
}
