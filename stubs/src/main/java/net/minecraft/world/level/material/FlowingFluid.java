// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: a fluid with a source state.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    /**
     * Ignores falling, unlike Minecraft.
     */
    public FluidState m_76068_(boolean falling) {
        return new FluidState(this, true);
    }
}
