/*
 * Registers nine container menu types, one per binding-table wood, each made from its menu class's
 * constructor through registerMenuType. Because of the IForgeMenuType wrapper, each constructor
 * receives a window id, the player inventory and an extra data buffer sent when the server opens
 * the menu. Entries stay lazy suppliers until register(eventBus) attaches the register and the
 * registry event runs them.
 */
package com.gartario.ancient_manuscripts.init;

import com.gartario.ancient_manuscripts.gui.AcaciaBindingTableMenu;
import com.gartario.ancient_manuscripts.gui.BirchBindingTableMenu;
import com.gartario.ancient_manuscripts.gui.CrimsonBookBindingStationMenu;
import com.gartario.ancient_manuscripts.gui.DarkOakBindingTableMenu;
import com.gartario.ancient_manuscripts.gui.JungleBindingTableMenu;
import com.gartario.ancient_manuscripts.gui.MangroveBindingTableMenu;
import com.gartario.ancient_manuscripts.gui.OakBindingTableMenu;
import com.gartario.ancient_manuscripts.gui.SpruceBindingTableMenu;
import com.gartario.ancient_manuscripts.gui.WarpedBookBindingStationMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuTypesInit {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister
            .create(ForgeRegistries.MENU_TYPES, "ancient_manuscripts");

    /**
     * The MenuType is created inside the supplier, so it exists only at registration time. The
     * factory is kept and is called only when a menu of that type is created.
     */
    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> registerMenuType(IContainerFactory<T> factory, String name) {
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }

    public static final RegistryObject<MenuType<OakBindingTableMenu>> OAK_BINDING_TABLE_MENU =
            registerMenuType(OakBindingTableMenu::new, "oak_binding_table_menu");

    public static final RegistryObject<MenuType<DarkOakBindingTableMenu>> DARK_OAK_BINDING_TABLE_MENU =
            registerMenuType(DarkOakBindingTableMenu::new, "dark_oak_binding_table_menu");

    public static final RegistryObject<MenuType<SpruceBindingTableMenu>> SPRUCE_BINDING_TABLE_MENU =
            registerMenuType(SpruceBindingTableMenu::new, "spruce_binding_table_menu");

    public static final RegistryObject<MenuType<BirchBindingTableMenu>> BIRCH_BINDING_TABLE_MENU =
            registerMenuType(BirchBindingTableMenu::new, "birch_binding_table_menu");

    public static final RegistryObject<MenuType<AcaciaBindingTableMenu>> ACACIA_BINDING_TABLE_MENU =
            registerMenuType(AcaciaBindingTableMenu::new, "acacia_binding_table_menu");

    public static final RegistryObject<MenuType<JungleBindingTableMenu>> JUNGLE_BINDING_TABLE_MENU =
            registerMenuType(JungleBindingTableMenu::new, "jungle_binding_table_menu");

    public static final RegistryObject<MenuType<MangroveBindingTableMenu>> MANGROVE_BINDING_TABLE_MENU =
            registerMenuType(MangroveBindingTableMenu::new, "mangrove_binding_table_menu");

    /**
     * Warped and crimson register the WarpedBookBindingStationMenu and
     * CrimsonBookBindingStationMenu classes, though their ids follow the same *_binding_table_menu
     * pattern as the others.
     */
    public static final RegistryObject<MenuType<WarpedBookBindingStationMenu>> WARPED_BINDING_TABLE_MENU =
            registerMenuType(WarpedBookBindingStationMenu::new, "warped_binding_table_menu");

    public static final RegistryObject<MenuType<CrimsonBookBindingStationMenu>> CRIMSON_BINDING_TABLE_MENU =
            registerMenuType(CrimsonBookBindingStationMenu::new, "crimson_binding_table_menu");

    /**
     * Without this call on the mod event bus none of the nine menu types exists, and get() on
     * these fields fails.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
