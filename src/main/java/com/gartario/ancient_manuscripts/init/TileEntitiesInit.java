/*
 * Registers a tile entity type for each of the eight wood-specific binding tables. Each type is
 * tied to the single block of the same wood from BlockInit. Creation is deferred: each supplier
 * runs during Forge's tile entity registry event, after blocks have been registered. Only then is
 * the block lookup inside the supplier valid. register(IEventBus) attaches the deferred register
 * so this happens and the public fields become usable.
 */
package com.gartario.ancient_manuscripts.init;

import com.gartario.ancient_manuscripts.blocks.entity.custom.AcaciaBindingTableTileEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.BirchBindingTableTileEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.CrimsonBindingTableTileEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.DarkOakBindingTableTileEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.JungleBindingTableTileEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.OakBindingTableTileEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.SpruceBindingTableTileEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.WarpedBindingTableTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntitiesInit {
    /**
     * The register ids use the suffix "_block_entity", for example
     * "ancient_manuscripts:oak_binding_table_block_entity". They are separate from the menu ids in
     * ContainerInit, and changing them changes how saved tile data is matched to its type.
     */
    private static final DeferredRegister<TileEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "ancient_manuscripts");

    /**
     * The builder receives the constructor reference used to create each tile entity and the one
     * block allowed to host it. BlockInit.OAK_BINDING_TABLE.get() sits inside the supplier on
     * purpose, because calling it when this field is initialised would run before the block
     * exists. The final builder call receives null.
     */
    public static final RegistryObject<TileEntityType<OakBindingTableTileEntity>> OAK_BINDING_TABLE_TILE_ENTITY =
            TILES.register("oak_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(OakBindingTableTileEntity::new,
                    BlockInit.OAK_BINDING_TABLE.get()).func_206865_a(null));

    /**
     * Same construction as the oak entry, pairing the dark oak tile entity with the dark oak block
     * only; placing this tile type on any other block is not allowed by this builder list.
     */
    public static final RegistryObject<TileEntityType<DarkOakBindingTableTileEntity>> DARK_OAK_BINDING_TABLE_TILE_ENTITY =
            TILES.register("dark_oak_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(DarkOakBindingTableTileEntity::new,
                    BlockInit.DARK_OAK_BINDING_TABLE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<SpruceBindingTableTileEntity>> SPRUCE_BINDING_TABLE_TILE_ENTITY =
            TILES.register("spruce_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(SpruceBindingTableTileEntity::new,
                    BlockInit.SPRUCE_BINDING_TABLE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<BirchBindingTableTileEntity>> BIRCH_BINDING_TABLE_TILE_ENTITY =
            TILES.register("birch_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(BirchBindingTableTileEntity::new,
                    BlockInit.BIRCH_BINDING_TABLE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<AcaciaBindingTableTileEntity>> ACACIA_BINDING_TABLE_TILE_ENTITY =
            TILES.register("acacia_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(AcaciaBindingTableTileEntity::new,
                    BlockInit.ACACIA_BINDING_TABLE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<JungleBindingTableTileEntity>> JUNGLE_BINDING_TABLE_TILE_ENTITY =
            TILES.register("jungle_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(JungleBindingTableTileEntity::new,
                    BlockInit.JUNGLE_BINDING_TABLE.get()).func_206865_a(null));

    public static final RegistryObject<TileEntityType<WarpedBindingTableTileEntity>> WARPED_BINDING_TABLE_TILE_ENTITY =
            TILES.register("warped_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(WarpedBindingTableTileEntity::new,
                    BlockInit.WARPED_BINDING_TABLE.get()).func_206865_a(null));

    /**
     * Last of the eight entries; adding a new wood means adding a block in BlockInit, a container
     * in ContainerInit and a matching entry here.
     */
    public static final RegistryObject<TileEntityType<CrimsonBindingTableTileEntity>> CRIMSON_BINDING_TABLE_TILE_ENTITY =
            TILES.register("crimson_binding_table_block_entity", () -> TileEntityType.Builder.func_223042_a(CrimsonBindingTableTileEntity::new,
                    BlockInit.CRIMSON_BINDING_TABLE.get()).func_206865_a(null));

    /**
     * Call this once on the mod event bus, alongside the block register, so that blocks exist
     * before these suppliers run.
     */
    public static void register(IEventBus bus) {
        TILES.register(bus);
    }
}
