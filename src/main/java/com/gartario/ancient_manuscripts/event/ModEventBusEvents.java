/*
 * Registers the serializers for the two manuscript loot modifiers on the mod event bus. Loot
 * modifier JSON then refers to them by the ids ancient_manuscript_loot and witch_manuscript_drop
 * in the ancient_manuscripts namespace.
 */
package com.gartario.ancient_manuscripts.event;

import com.gartario.ancient_manuscripts.event.loot.AncientManuscriptLootModifier;
import com.gartario.ancient_manuscripts.event.loot.WitchManuscriptDropLootModifier;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bus.MOD makes Forge call the static handler below for registry events, not for game events.
 */
@Mod.EventBusSubscriber(modid = "ancient_manuscripts", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {
    @SubscribeEvent
    public static void registerModiferSerializers(@Nonnull RegistryEvent.Register<GlobalLootModifierSerializer<?>> event) {
        // The two registry names passed here are the only ids the serializers are known by.
        event.getRegistry().registerAll(
                new AncientManuscriptLootModifier.Serializer().setRegistryName(new ResourceLocation("ancient_manuscripts", "ancient_manuscript_loot")),
                new WitchManuscriptDropLootModifier.Serializer().setRegistryName(new ResourceLocation("ancient_manuscripts", "witch_manuscript_drop"))
        );
    }
}
