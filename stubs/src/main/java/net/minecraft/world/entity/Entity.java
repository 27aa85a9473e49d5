// Stand-in for Minecraft's net.minecraft.world.entity.Entity: a level, a position and a yaw.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public Level f_19853_;
    private double x, y, z;
    private float yRot;

    protected Entity(Level level) {
        this.f_19853_ = level;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20189_() {
        return z;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_8119_() {
    }
}
