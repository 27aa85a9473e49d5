// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: ids mapped to objects in registration order.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        }
        values.put(id, value);
        // Forge rejects an object that is already registered under another name; this stub accepts
        // it, and getKey then gives the newer id.
        keys.put(value, id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return values.containsKey(id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return values.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(values.values());
    }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        return values.entrySet().stream()
                .map(e -> Map.entry(ResourceKey.m_135785_(key, e.getKey()), e.getValue()))
                .collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    @Override
    public Codec<V> getCodec() {
        return Codec.STRING.comapFlatMap(id -> {
            V value = values.get(new ResourceLocation(id));
            return value == null ? DataResult.error("Unknown registry key in " + key.m_135782_() + ": " + id) : DataResult.success(value);
        }, value -> getKey(value).toString());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
