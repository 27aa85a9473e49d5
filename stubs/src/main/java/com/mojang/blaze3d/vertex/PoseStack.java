// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: the transform stack, which the stand-in never applies.
package com.mojang.blaze3d.vertex;

/**
 * Empty, unlike the game's PoseStack, which has push and pop.
 */
public class PoseStack {
}
