/*
 * Creates nine block entity types and queues them in one deferred register under the
 * "ancient_manuscripts" namespace. Each entry pairs a constructor reference for its block entity
 * class with the matching block held by BlockInit. It ends with m_58966_(null), which yields the
 * BlockEntityType the register stores. Nothing is built until register(eventBus) has attached the
 * register and Forge runs the suppliers during registration.
 */
package com.gartario.ancient_manuscripts.init;

import com.gartario.ancient_manuscripts.blocks.entity.custom.AcaciaBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.BirchBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.CrimsonBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.DarkOakBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.JungleBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.MangroveBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.OakBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.SpruceBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.WarpedBindingTableBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntitiesInit {
    /**
     * Bound to Forge's block entity type registry. Every field below holds only a lazy supplier
     * until the registry event fires.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ancient_manuscripts");

    /**
     * The block is fetched inside the lambda, not when this field is set.
     * BlockInit.OAK_BINDING_TABLE.get() only works once the block registry is filled, and Forge
     * registers blocks before block entity types.
     */
    public static final RegistryObject<BlockEntityType<OakBindingTableBlockEntity>> OAK_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("oak_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (OakBindingTableBlockEntity::new, BlockInit.OAK_BINDING_TABLE.get()).m_58966_(null));

    /**
     * Same construction as the oak entry. The returned RegistryObject resolves to the built type
     * only after registration, and each id ends in "_block_entity".
     */
    public static final RegistryObject<BlockEntityType<DarkOakBindingTableBlockEntity>> DARK_OAK_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("dark_oak_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (DarkOakBindingTableBlockEntity::new, BlockInit.DARK_OAK_BINDING_TABLE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SpruceBindingTableBlockEntity>> SPRUCE_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("spruce_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (SpruceBindingTableBlockEntity::new, BlockInit.SPRUCE_BINDING_TABLE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<BirchBindingTableBlockEntity>> BIRCH_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("birch_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (BirchBindingTableBlockEntity::new, BlockInit.BIRCH_BINDING_TABLE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<AcaciaBindingTableBlockEntity>> ACACIA_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("acacia_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (AcaciaBindingTableBlockEntity::new, BlockInit.ACACIA_BINDING_TABLE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<JungleBindingTableBlockEntity>> JUNGLE_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("jungle_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (JungleBindingTableBlockEntity::new, BlockInit.JUNGLE_BINDING_TABLE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MangroveBindingTableBlockEntity>> MANGROVE_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("mangrove_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (MangroveBindingTableBlockEntity::new, BlockInit.MANGROVE_BINDING_TABLE.get()).m_58966_(null));

    /**
     * The warped and crimson types follow the same pattern; only the entity class and the
     * BlockInit block differ.
     */
    public static final RegistryObject<BlockEntityType<WarpedBindingTableBlockEntity>> WARPED_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("warped_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (WarpedBindingTableBlockEntity::new, BlockInit.WARPED_BINDING_TABLE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CrimsonBindingTableBlockEntity>> CRIMSON_BINDING_TABLE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("crimson_binding_table_block_entity", () -> BlockEntityType.Builder.m_155273_
                    (CrimsonBindingTableBlockEntity::new, BlockInit.CRIMSON_BINDING_TABLE.get()).m_58966_(null));

    /**
     * Must be called with the mod event bus during setup. Without it none of the nine types is
     * registered, and get() on any of these fields fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }

}
