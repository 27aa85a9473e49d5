// Stand-in for Minecraft's net.minecraft.world.item.crafting.CustomRecipe: a crafting recipe whose matching is code.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;

    /**
     * Drops the category, which Minecraft's keeps for the recipe book.
     */
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public ItemStack m_8043_() {
        return ItemStack.f_41583_;
    }
}
