/*
 * Startup test. It starts the game once as a client with default config, then checks that the mod
 * loaded, that its config file exists, and that each registry holds exactly the expected names in
 * registration order. It also checks that each block entity type is valid only for its own wood's
 * block, that the creative tab lists the items, and that every menu type has a screen.
 */
package com.gartario.ancient_manuscripts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.init.BlockEntitiesInit;
import com.gartario.ancient_manuscripts.init.BlockInit;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.CreativeModeTabRegistry;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * The order matters: registry lists and the index pairing of blocks and types below are
     * compared against this sequence.
     */
    private static final List<String> WOODS = List.of("oak", "dark_oak", "spruce", "birch", "acacia", "jungle", "mangrove", "warped", "crimson");

    /**
     * Keeps only ids in the mod's namespace and maps them to their paths, so vanilla entries don't
     * affect the lists.
     */
    private static List<String> ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("ancient_manuscripts")).map(ResourceLocation::m_135815_).toList();
    }

    private static List<String> woods(String suffix) {
        return WOODS.stream().map(wood -> wood + suffix).toList();
    }

    @Test
    void loaderStartsTheModAndFillsEveryRegistry() {
        // An empty config string leaves every option at its default.
        ModLoader loader = TestGame.start("start", "");

        assertEquals(List.of("ancient_manuscripts"), loader.getModIds());
        assertInstanceOf(AncientManuscripts.class, loader.getMods().get(0));
        assertTrue(Files.isRegularFile(FMLPaths.CONFIGDIR.get().resolve("ancient_manuscripts-common.toml")));

        List<String> items = Stream.concat(Stream.of("ancient_manuscript", "enchanted_book_glue", "empty_glue_bottle"), woods("_binding_table").stream()).toList();
        // assertEquals on lists checks order as well as contents, so a change in registration
        // order fails here.
        assertEquals(items, ours(ForgeRegistries.ITEMS));
        assertEquals(woods("_binding_table"), ours(ForgeRegistries.BLOCKS));
        assertEquals(woods("_binding_table_block_entity"), ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(woods("_binding_table_menu"), ours(ForgeRegistries.MENU_TYPES));
        assertEquals(List.of("book_glue_alt_recipe", "random_enchanted_book_recipe"), ours(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(List.of("page_flip", "book_close"), ours(ForgeRegistries.SOUND_EVENTS));
        assertEquals(List.of("add_item_range_lm", "add_single_item_lm"), ours(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get()));

        // Each block entity type is valid for its own wood's block only.
        List<Block> blocks = BlockInit.BLOCKS.getEntries().stream().map(RegistryObject::get).toList();
        List<BlockEntityType<?>> types = BlockEntitiesInit.BLOCK_ENTITIES.getEntries().stream().map(RegistryObject::get).toList();
        // Blocks and types are paired by index, so both registers must list woods in WOODS order.
        // For example, block 0 (oak) with type 2 (spruce) must be invalid.
        for (int i = 0; i < blocks.size(); i++) {
            for (int j = 0; j < types.size(); j++) {
                assertEquals(i == j, types.get(j).m_155262_(blocks.get(i).m_49966_()), WOODS.get(i) + " block, " + WOODS.get(j) + " type");
            }
        }

        List<String> tab = CreativeModeTabRegistry.getTab(new ResourceLocation("ancient_manuscripts", "ancient_manuscripts")).getDisplayItems()
                .stream().map(ItemStack::m_41720_).map(item -> ForgeRegistries.ITEMS.getKey(item).m_135815_()).toList();
        // The tab must show the same items in the same order as the item registry list above.
        assertEquals(items, tab);

        // Iterates every menu type, vanilla ones included, so a menu without a screen fails with
        // its name in the message.
        ForgeRegistries.MENU_TYPES.getValues().forEach(type -> assertTrue(MenuScreens.getScreenFactory(type).isPresent(), String.valueOf(type)));
        // Guards against the loop passing on an empty registry.
        assertFalse(ForgeRegistries.MENU_TYPES.getValues().isEmpty());
    }
}
