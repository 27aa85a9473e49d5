// Stand-in for Minecraft's net.minecraft.world.phys.shapes.BooleanOp: how two shapes combine.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp f_82695_ = (a, b) -> a || b;

    boolean m_82701_(boolean first, boolean second);
}
