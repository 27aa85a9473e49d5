/*
 * Declares nine binding-table blocks, each with a matching BlockItem under the same id. The blocks
 * go into this class's own deferred register, while the items go into ItemInit.ITEMS, so the block
 * items are registered through that class's register call and not through register(eventBus) here.
 * The three-argument registerBlock ties the two together by handing the block's RegistryObject to
 * a factory that returns the item supplier. All nine blocks share one property set and differ only
 * in their class and, for warped and crimson, the MaterialColor.
 */
package com.gartario.ancient_manuscripts.init;

import com.gartario.ancient_manuscripts.blocks.custom.AcaciaBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.BirchBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.CrimsonBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.DarkOakBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.JungleBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.MangroveBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.OakBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.SpruceBindingTableBlock;
import com.gartario.ancient_manuscripts.blocks.custom.WarpedBindingTableBlock;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    /**
     * Holds only blocks. Every name passed to registerBlock gets the "ancient_manuscripts"
     * namespace.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ancient_manuscripts");

    /**
     * This is the same register object as ItemInit.ITEMS, not a second one. Items added through it
     * appear among ItemInit's entries and so in its creative tab.
     */
    public static final DeferredRegister<Item> ITEMS = ItemInit.ITEMS;
    /**
     * Adds just the block supplier under the given name and returns its handle; no item is
     * created.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<? extends T> block) {
        return BLOCKS.register(name, block);
    }

    /**
     * Registers the block first so its RegistryObject exists, then passes that handle to item. The
     * returned supplier can call get() later, once the block is registered. For example,
     * "oak_binding_table" yields both a block and an item with that id.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<? extends T> block, Function<RegistryObject<T>, Supplier<? extends Item>> item) {
        RegistryObject<T> obj = registerBlock(name, block);
        ITEMS.register(name, item.apply(obj));
        return obj;
    }


    /**
     * Every table uses Material.f_76320_, the same 2.5f pair for m_60913_, SoundType.f_56736_ and
     * m_60955_(). The BlockItem uses default Item.Properties.
     */
    public static final RegistryObject<Block> OAK_BINDING_TABLE = registerBlock("oak_binding_table",
            () -> new OakBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    public static final RegistryObject<Block> DARK_OAK_BINDING_TABLE = registerBlock("dark_oak_binding_table",
            () -> new DarkOakBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    public static final RegistryObject<Block> SPRUCE_BINDING_TABLE = registerBlock("spruce_binding_table",
            () -> new SpruceBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    public static final RegistryObject<Block> BIRCH_BINDING_TABLE = registerBlock("birch_binding_table",
            () -> new BirchBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    public static final RegistryObject<Block> ACACIA_BINDING_TABLE = registerBlock("acacia_binding_table",
            () -> new AcaciaBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    public static final RegistryObject<Block> JUNGLE_BINDING_TABLE = registerBlock("jungle_binding_table",
            () -> new JungleBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    public static final RegistryObject<Block> MANGROVE_BINDING_TABLE = registerBlock("mangrove_binding_table",
            () -> new MangroveBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76362_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    /**
     * Warped swaps the MaterialColor to f_76394_ and crimson to f_76391_; the other seven keep
     * f_76362_.
     */
    public static final RegistryObject<Block> WARPED_BINDING_TABLE = registerBlock("warped_binding_table",
            () -> new WarpedBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76394_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    public static final RegistryObject<Block> CRIMSON_BINDING_TABLE = registerBlock("crimson_binding_table",
            () -> new CrimsonBindingTableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76391_).m_60913_(2.5f, 2.5f).m_60918_(SoundType.f_56736_).m_60955_()),
            block -> () -> new BlockItem(block.get(), new Item.Properties()));

    /**
     * Attaches only the block register to the bus. The BlockItems queued in ItemInit.ITEMS also
     * need ItemInit.register.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
