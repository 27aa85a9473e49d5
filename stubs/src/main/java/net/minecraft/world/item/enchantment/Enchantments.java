// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: every vanilla enchantment of 1.19, as data.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    static {
        register("protection", Rarity.COMMON, 4, false, false);
        register("fire_protection", Rarity.UNCOMMON, 4, false, false);
        register("feather_falling", Rarity.UNCOMMON, 4, false, false);
        register("blast_protection", Rarity.RARE, 4, false, false);
        register("projectile_protection", Rarity.UNCOMMON, 4, false, false);
        register("respiration", Rarity.RARE, 3, false, false);
        register("aqua_affinity", Rarity.RARE, 1, false, false);
        register("thorns", Rarity.VERY_RARE, 3, false, false);
        register("depth_strider", Rarity.RARE, 3, false, false);
        register("frost_walker", Rarity.RARE, 2, false, true);
        register("binding_curse", Rarity.VERY_RARE, 1, true, true);
        register("soul_speed", Rarity.VERY_RARE, 3, false, true);
        register("swift_sneak", Rarity.VERY_RARE, 3, false, true);
        register("sharpness", Rarity.COMMON, 5, false, false);
        register("smite", Rarity.UNCOMMON, 5, false, false);
        register("bane_of_arthropods", Rarity.UNCOMMON, 5, false, false);
        register("knockback", Rarity.UNCOMMON, 2, false, false);
        register("fire_aspect", Rarity.RARE, 2, false, false);
        register("looting", Rarity.RARE, 3, false, false);
        register("sweeping", Rarity.RARE, 3, false, false);
        register("efficiency", Rarity.COMMON, 5, false, false);
        register("silk_touch", Rarity.VERY_RARE, 1, false, false);
        register("unbreaking", Rarity.UNCOMMON, 3, false, false);
        register("fortune", Rarity.RARE, 3, false, false);
        register("power", Rarity.COMMON, 5, false, false);
        register("punch", Rarity.RARE, 2, false, false);
        register("flame", Rarity.RARE, 1, false, false);
        register("infinity", Rarity.VERY_RARE, 1, false, false);
        register("luck_of_the_sea", Rarity.RARE, 3, false, false);
        register("lure", Rarity.RARE, 3, false, false);
        register("loyalty", Rarity.UNCOMMON, 3, false, false);
        register("impaling", Rarity.RARE, 5, false, false);
        register("riptide", Rarity.RARE, 3, false, false);
        register("channeling", Rarity.VERY_RARE, 1, false, false);
        register("multishot", Rarity.RARE, 1, false, false);
        register("quick_charge", Rarity.UNCOMMON, 3, false, false);
        register("piercing", Rarity.COMMON, 4, false, false);
        register("mending", Rarity.RARE, 1, false, true);
        register("vanishing_curse", Rarity.VERY_RARE, 1, true, true);
    }

    /**
     * Keeps only rarity, level range and the curse and treasure flags. Minecraft's enchantments
     * also have an item category, slots and rules on which other enchantments they can be combined
     * with.
     */
    private static void register(String name, Rarity rarity, int maxLevel, boolean curse, boolean treasure) {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", name), new Enchantment(rarity, maxLevel, curse, treasure));
    }
}
