/*
 * Registers two global loot modifier codecs under the ids add_item_range_lm and
 * add_single_item_lm. Loot modifier JSON names them in its type field as
 * ancient_manuscripts:add_item_range_lm and ancient_manuscripts:add_single_item_lm.
 */
package com.gartario.ancient_manuscripts.init;

import com.gartario.ancient_manuscripts.loot.AddItemRangeLootModifier;
import com.gartario.ancient_manuscripts.loot.AddSingleItemLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LootInit {

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "ancient_manuscripts");

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ITEM_RANGE =
            LOOT_MODIFIERS.register("add_item_range_lm", AddItemRangeLootModifier.CODEC);

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_SINGLE_ITEM =
            LOOT_MODIFIERS.register("add_single_item_lm", AddSingleItemLootModifier.CODEC);

    /**
     * Must be attached to the mod event bus, or JSON naming these ids finds no codec to decode
     * with.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIERS.register(eventBus);
    }
}
