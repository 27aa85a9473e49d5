// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor: the map colours the mod names.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76362_ = new MaterialColor(13);
    public static final MaterialColor f_76391_ = new MaterialColor(53);
    public static final MaterialColor f_76394_ = new MaterialColor(56);
    public final int f_76396_;

    private MaterialColor(int id) {
        this.f_76396_ = id;
    }
}
