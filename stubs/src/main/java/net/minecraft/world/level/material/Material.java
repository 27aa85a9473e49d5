// Stand-in for Minecraft's net.minecraft.world.level.material.Material: whether a block of it can be replaced by placing another.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(true);
    public static final Material f_76305_ = new Material(true);
    public static final Material f_76320_ = new Material(false);
    private final boolean replaceable;

    private Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean m_76336_() {
        return replaceable;
    }
}
