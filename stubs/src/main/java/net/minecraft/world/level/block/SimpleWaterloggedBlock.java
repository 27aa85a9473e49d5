// Stand-in for Minecraft's net.minecraft.world.level.block.SimpleWaterloggedBlock: a block that can hold water.
package net.minecraft.world.level.block;

/**
 * Lacks Minecraft's default liquid place and pick-up methods.
 */
public interface SimpleWaterloggedBlock {
}
