// Stand-in for Minecraft's net.minecraft.tags.ItemTags, with Forge's create.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), name);
    }
}
