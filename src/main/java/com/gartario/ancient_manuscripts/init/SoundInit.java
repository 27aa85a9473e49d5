/*
 * Declares the table's two sound events through a deferred register. The events are created only
 * after register(eventBus) is called from the mod constructor.
 */
package com.gartario.ancient_manuscripts.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the binding table's sounds. sounds.json names their files under these names.
 */
public class SoundInit {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ancient_manuscripts");

    public static final RegistryObject<SoundEvent> PAGE_FLIP_SOUND = registerSoundEvent("page_flip");

    public static final RegistryObject<SoundEvent> BOOK_CLOSE_SOUND = registerSoundEvent("book_close");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The registry name and the sound location share one path, so "page_flip" becomes
        // ancient_manuscripts:page_flip in both places.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("ancient_manuscripts", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
