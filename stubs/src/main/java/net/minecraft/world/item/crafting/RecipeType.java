// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>() {
        @Override
        public String toString() {
            return "crafting";
        }
    };
}
