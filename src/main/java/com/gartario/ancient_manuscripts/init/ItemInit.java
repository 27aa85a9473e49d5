/*
 * Queues three items in the shared item register. It also builds the mod's creative tab from every
 * entry in that register, which includes the block items BlockInit adds to it.
 */
package com.gartario.ancient_manuscripts.init;

import com.google.common.base.Supplier;
import com.gartario.ancient_manuscripts.config.AMConfig;
import com.gartario.ancient_manuscripts.items.AncientManuscriptItem;
import com.gartario.ancient_manuscripts.items.EnchantedBookGlueItem;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class ItemInit {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ancient_manuscripts");

    private static <T extends Item> RegistryObject<T> register(String name, Supplier<T> item) {
        return ITEMS.register(name, item);
    }

    public static final RegistryObject<Item> ANCIENT_MANUSCRIPT = register("ancient_manuscript",
            () -> new AncientManuscriptItem(new Item.Properties()));

    /**
     * The m_41503_ value comes from AM_MAGIC_BOOK_GLUE_DURABILITY, read when Forge runs this
     * supplier rather than when the class loads. setNoRepair keeps the glue from being repaired.
     */
    public static final RegistryObject<Item> ENCHANTED_BOOK_GLUE = register("enchanted_book_glue",
            () -> new EnchantedBookGlueItem(new Item.Properties().m_41503_(AMConfig.AM_MAGIC_BOOK_GLUE_DURABILITY.get()).setNoRepair()));

    public static final RegistryObject<Item> EMPTY_GLUE_BOTTLE = register("empty_glue_bottle",
            () -> new Item(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * Registers one tab with id ancient_manuscripts:ancient_manuscripts. The first builder call
     * gets a supplier of an ANCIENT_MANUSCRIPT stack, and the second gets a component made from
     * the itemGroup.ancient_manuscripts key.
     */
    public static void onRegisterCreativeModeTabs(CreativeModeTabEvent.Register event) {
        event.registerCreativeModeTab(new ResourceLocation("ancient_manuscripts", "ancient_manuscripts"),
                builder -> {
                builder.m_257737_(() -> new ItemStack(ANCIENT_MANUSCRIPT.get()))
                       .m_257941_(Component.m_237115_("itemGroup.ancient_manuscripts"))
                       .m_257652_();
        // Walks all ITEMS entries each time this lambda runs and outputs every one that
        // shouldSkipCreativeModeTab does not exclude.
        builder.m_257501_((enabledFeatures, output) -> ITEMS.getEntries().forEach(e -> {
            if (!shouldSkipCreativeModeTab(e.get())) {
                    output.m_246326_(e.get());
                }}));
        });
    }

    /**
     * Returns false for every item, so no entry is left out of the tab.
     */
    private static boolean shouldSkipCreativeModeTab(@NotNull Item item) {
        return false;
    }

}
