// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet: the enabled features, of which the stand-in has none.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    public static final FeatureFlagSet DEFAULT = new FeatureFlagSet();
}
