/*
 * Registers two crafting recipe serializers, each a SimpleCraftingRecipeSerializer wrapping a
 * recipe constructor. Recipe JSON of type ancient_manuscripts:book_glue_alt_recipe or
 * ancient_manuscripts:random_enchanted_book_recipe then builds those recipe classes.
 */
package com.gartario.ancient_manuscripts.init;

import com.google.common.base.Supplier;
import com.gartario.ancient_manuscripts.recipes.BookGlueAltRecipe;
import com.gartario.ancient_manuscripts.recipes.EnchantedBookRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeInit {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "ancient_manuscripts");

    /**
     * Only the id's m_135815_ string reaches the register as the entry name. The namespace inside
     * id is not passed on; the register's own namespace applies.
     */
    private static RegistryObject<RecipeSerializer<?>> register(ResourceLocation id, Supplier<RecipeSerializer<?>> serializer) {
        return RECIPE_SERIALIZERS.register(id.m_135815_(), serializer);
    }

    /**
     * The simple serializer reads no ingredient list from JSON, so what the recipe matches and
     * produces lives in BookGlueAltRecipe itself.
     */
    public static final RegistryObject<RecipeSerializer<?>> BOOK_GLUE_ALT =
            register(new ResourceLocation("ancient_manuscripts", "book_glue_alt_recipe"),
                    () -> new SimpleCraftingRecipeSerializer<>(BookGlueAltRecipe::new));

    public static final RegistryObject<RecipeSerializer<?>> RANDOM_ENCHANTED_BOOK =
            register(new ResourceLocation("ancient_manuscripts", "random_enchanted_book_recipe"),
                    () -> new SimpleCraftingRecipeSerializer<>(EnchantedBookRecipe::new));

    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
