// Stand-in for Minecraft's net.minecraft.core.Registry: only the type, which ResourceKeys of registries name.
package net.minecraft.core;

public interface Registry<T> {
}
