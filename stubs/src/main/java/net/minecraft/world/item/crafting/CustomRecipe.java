// Stand-in for Minecraft's net.minecraft.world.item.crafting.CustomRecipe: a crafting recipe whose matching is code.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    public CraftingBookCategory m_245232_() {
        return category;
    }

    @Override
    public ItemStack m_8043_() {
        return ItemStack.f_41583_;
    }
}
