/*
 * Mod entry point. The constructor loads the common config from the game's config directory, then
 * passes the mod event bus to each Init class's register method and adds the creative tab
 * listener, so the registries fill during the loader's registry phase. A client-only nested
 * subscriber binds each of the nine binding-table menu types to the shared BindingTableGui screen
 * once client setup runs.
 */
package com.gartario.ancient_manuscripts;

import com.gartario.ancient_manuscripts.config.AMConfigBuilder;
import com.gartario.ancient_manuscripts.gui.BindingTableGui;
import com.gartario.ancient_manuscripts.init.BlockEntitiesInit;
import com.gartario.ancient_manuscripts.init.BlockInit;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.init.LootInit;
import com.gartario.ancient_manuscripts.init.MenuTypesInit;
import com.gartario.ancient_manuscripts.init.RecipeInit;
import com.gartario.ancient_manuscripts.init.SoundInit;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod("ancient_manuscripts")
public class AncientManuscripts {
    public AncientManuscripts() {
        // The config is loaded first: items and block entities read it while the registries fill.
        AMConfigBuilder.loadConfig(AMConfigBuilder.config, FMLPaths.CONFIGDIR.get().resolve("ancient_manuscripts-common.toml"));

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemInit.register(modEventBus);
        BlockInit.register(modEventBus);
        BlockEntitiesInit.register(modEventBus);
        MenuTypesInit.register(modEventBus);
        RecipeInit.register(modEventBus);
        LootInit.register(modEventBus);
        SoundInit.register(modEventBus);
        // The tab listener goes on the same bus. StartTest expects the tab to show the mod's items
        // in the same order as the item registry.
        modEventBus.addListener(ItemInit::onRegisterCreativeModeTabs);
    }

    /**
     * Dist.CLIENT keeps this subscriber off dedicated servers, where screen classes don't exist.
     */
    @Mod.EventBusSubscriber(modid = "ancient_manuscripts", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the screen binding to the main thread, because client setup
            // events run in parallel.
            event.enqueueWork(() -> {
                // Every wood's menu type opens the same screen class. A menu type left out of this
                // list has no screen, and StartTest checks for that across all registered menu
                // types.
                MenuScreens.m_96206_(MenuTypesInit.OAK_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.DARK_OAK_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.SPRUCE_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.BIRCH_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.ACACIA_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.JUNGLE_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.MANGROVE_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.WARPED_BINDING_TABLE_MENU.get(), BindingTableGui::new);
                MenuScreens.m_96206_(MenuTypesInit.CRIMSON_BINDING_TABLE_MENU.get(), BindingTableGui::new);
            });
        }
    }
}
