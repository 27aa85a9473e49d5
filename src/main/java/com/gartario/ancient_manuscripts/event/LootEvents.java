/*
 * Registers the mod's global loot modifier serializers with Forge. When the registry event for
 * these serializers fires, the static handler adds five instances, each bound to its own name, so
 * loot modifiers declared under those names can be read.
 */
package com.gartario.ancient_manuscripts.event;

import com.gartario.ancient_manuscripts.loot.AddItemRangeLootModifier;
import com.gartario.ancient_manuscripts.loot.AddSingleItemLootModifier;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The registry event is posted on the mod bus, so without bus = MOD this handler would never run.
 */
@Mod.EventBusSubscriber(modid = "ancient_manuscripts",
        bus = Mod.EventBusSubscriber.Bus.MOD)
public class LootEvents {

    /**
     * Must stay static, because the subscriber annotation registers the class itself rather than
     * an instance.
     */
    @SubscribeEvent
    public static void registerModiferSerializers(@Nonnull final RegistryEvent.Register<GlobalLootModifierSerializer<?>> event) {
        // Each entry needs its own serializer instance because one object carries one registry
        // name. Modifier definitions refer to these exact names, as spelled here, so renaming one
        // detaches its definition.
        event.getRegistry().registerAll(
                new AddItemRangeLootModifier.Serializer().setRegistryName(new ResourceLocation("ancient_manuscripts",
                        "manscript_chest_common")),
                new AddItemRangeLootModifier.Serializer().setRegistryName(new ResourceLocation("ancient_manuscripts",
                        "manscript_chest_rare")),
                new AddItemRangeLootModifier.Serializer().setRegistryName(new ResourceLocation("ancient_manuscripts",
                        "manscript_chest_library")),
                new AddItemRangeLootModifier.Serializer().setRegistryName(new ResourceLocation("ancient_manuscripts",
                        "witch_manuscript_drop")),
                new AddSingleItemLootModifier.Serializer().setRegistryName(new ResourceLocation("ancient_manuscripts",
                        "manuscript_gift_librarian"))
        );
    }

}
