/*
 * Declares one menu (container) type for each of the eight wood-specific binding tables, so that
 * each table gets its own window type under the "ancient_manuscripts" namespace. Every entry is
 * only a supplier until register(IEventBus) hooks the deferred register onto a mod event bus.
 * Forge then builds the types during the container registry event and fills the public
 * RegistryObject fields. Code elsewhere reads those fields with get() to open or identify a
 * table's menu.
 */
package com.gartario.ancient_manuscripts.init;

import com.gartario.ancient_manuscripts.gui.AcaciaBindingTableContainer;
import com.gartario.ancient_manuscripts.gui.BirchBindingTableContainer;
import com.gartario.ancient_manuscripts.gui.CrimsonBindingTableContainer;
import com.gartario.ancient_manuscripts.gui.DarkOakBindingTableContainer;
import com.gartario.ancient_manuscripts.gui.JungleBindingTableContainer;
import com.gartario.ancient_manuscripts.gui.OakBindingTableContainer;
import com.gartario.ancient_manuscripts.gui.SpruceBindingTableContainer;
import com.gartario.ancient_manuscripts.gui.WarpedBindingTableContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerInit {
    /**
     * The register ties each entry's path to the mod namespace, so the first entry below ends up
     * with the id "ancient_manuscripts:oak_binding_table_container"; the ids must be unique within
     * this register.
     */
    private static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "ancient_manuscripts");
    /**
     * IForgeContainerType.create wraps a factory that also receives the PacketBuffer the server
     * sent when opening the menu. On the client the container is rebuilt from windowId, the player
     * inventory and that buffer. The other seven entries follow the same pattern with their own
     * container class.
     */
    public static final RegistryObject<ContainerType<OakBindingTableContainer>> OAK_BINDING_TABLE_CONTAINER = CONTAINERS.register("oak_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new OakBindingTableContainer(windowId, inv, data)));
    public static final RegistryObject<ContainerType<DarkOakBindingTableContainer>> DARK_OAK_BINDING_TABLE_CONTAINER = CONTAINERS.register("dark_oak_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new DarkOakBindingTableContainer(windowId, inv, data)));
    public static final RegistryObject<ContainerType<SpruceBindingTableContainer>> SPRUCE_BINDING_TABLE_CONTAINER = CONTAINERS.register("spruce_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new SpruceBindingTableContainer(windowId, inv, data)));
    public static final RegistryObject<ContainerType<BirchBindingTableContainer>> BIRCH_BINDING_TABLE_CONTAINER = CONTAINERS.register("birch_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new BirchBindingTableContainer(windowId, inv, data)));
    public static final RegistryObject<ContainerType<AcaciaBindingTableContainer>> ACACIA_BINDING_TABLE_CONTAINER = CONTAINERS.register("acacia_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new AcaciaBindingTableContainer(windowId, inv, data)));
    public static final RegistryObject<ContainerType<JungleBindingTableContainer>> JUNGLE_BINDING_TABLE_CONTAINER = CONTAINERS.register("jungle_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new JungleBindingTableContainer(windowId, inv, data)));
    public static final RegistryObject<ContainerType<WarpedBindingTableContainer>> WARPED_BINDING_TABLE_CONTAINER = CONTAINERS.register("warped_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new WarpedBindingTableContainer(windowId, inv, data)));
    public static final RegistryObject<ContainerType<CrimsonBindingTableContainer>> CRIMSON_BINDING_TABLE_CONTAINER = CONTAINERS.register("crimson_binding_table_container", () -> IForgeContainerType.create((windowId, inv, data) -> new CrimsonBindingTableContainer(windowId, inv, data)));

    /**
     * Must run on the mod event bus before registry events fire, normally from the mod
     * constructor; otherwise none of the fields above are ever filled and their get() fails.
     */
    public static void register(IEventBus bus) {
        CONTAINERS.register(bus);
    }
}
