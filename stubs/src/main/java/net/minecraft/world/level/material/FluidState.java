// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: a fluid and whether it is a source.
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid, boolean source) {
    public Fluid m_76152_() {
        return fluid;
    }

    public boolean m_76170_() {
        return source;
    }
}
