// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: a point; nothing here reads where a click hit within a block.
package net.minecraft.world.phys;

public class Vec3 {
    public Vec3(double x, double y, double z) {
    }
}
