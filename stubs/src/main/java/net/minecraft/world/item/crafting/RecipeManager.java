// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: recipes read from the packs' recipe files, and the crafting step.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Each data/<ns>/recipes/<path>.json (the last pack's file wins) is made by the serializer its type names. */
    public void load(ResourceManager resources) {
        recipes.clear();
        for (Map.Entry<ResourceLocation, List<JsonElement>> file : resources.listJson("recipes").entrySet()) {
            List<JsonElement> stack = file.getValue();
            // A recipe that fails to parse stops the whole load here. Minecraft's logs that recipe
            // and skips it, and Forge also skips recipes whose conditions fail.
            recipes.put(file.getKey(), m_44045_(file.getKey(), stack.get(stack.size() - 1).getAsJsonObject()));
        }
    }

    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) {
            throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "' in " + id);
        }
        return serializer.m_6729_(id, json);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> found = new ArrayList<>();
        recipes.values().stream().filter(r -> r.m_6671_() == type).forEach(r -> found.add((T) r));
        return found;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> type, C container, Level level) {
        Optional<T> recipe = m_44015_(type, container, level);
        if (recipe.isPresent()) {
            return recipe.get().m_7457_(container);
        }
        NonNullList<ItemStack> same = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < same.size(); i++) {
            same.set(i, container.m_8020_(i));
        }
        return same;
    }

    /**
     * The game's crafting step (the crafting menu and its result slot): the matching recipe's result is taken, one of each
     * ingredient is used and its crafting remainder is left in its slot. EMPTY when nothing matches.
     */
    public ItemStack craft(CraftingContainer grid, Level level) {
        Optional<CraftingRecipe> recipe = m_44015_(RecipeType.f_44107_, grid, level);
        if (recipe.isEmpty()) {
            return ItemStack.f_41583_;
        }
        ItemStack result = recipe.get().m_5874_(grid);
        if (result.m_41619_()) {
            return ItemStack.f_41583_;
        }
        NonNullList<ItemStack> remaining = m_44069_(RecipeType.f_44107_, grid, level);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack ingredient = grid.m_8020_(i);
            if (!ingredient.m_41619_()) {
                ingredient.m_41774_(1);
                if (ingredient.m_41619_()) {
                    grid.m_6836_(i, ItemStack.f_41583_);
                }
            }
            if (!remaining.get(i).m_41619_()) {
                // The remainder replaces whatever is left in the slot. Minecraft's result slot
                // puts it there only when the slot is empty or holds the same item, and otherwise
                // gives it to the player.
                grid.m_6836_(i, remaining.get(i));
            }
        }
        return result;
    }
}
