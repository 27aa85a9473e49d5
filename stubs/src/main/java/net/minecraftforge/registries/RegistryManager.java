// Stand-in for Forge's net.minecraftforge.registries.RegistryManager: the live registries, in the order they fill.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();
    private final Map<ResourceKey<?>, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        // Forge's getRegistry returns null for an unknown key; this stub makes an empty registry
        // for that key instead.
        return (ForgeRegistry<V>) registries.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    <V> ForgeRegistry<V> create(String name) {
        return getRegistry(ResourceKey.<V>m_135788_(new ResourceLocation(name)));
    }

    /** Blocks first, then items, then the rest, as Forge fires the register events. */
    public List<ForgeRegistry<?>> getRegistriesInOrder() {
        List<ForgeRegistry<?>> ordered = new ArrayList<>(registries.values());
        ordered.remove(ForgeRegistries.BLOCKS);
        ordered.remove(ForgeRegistries.ITEMS);
        ordered.add(0, (ForgeRegistry<?>) ForgeRegistries.ITEMS);
        ordered.add(0, (ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        return Collections.unmodifiableList(ordered);
    }
}
