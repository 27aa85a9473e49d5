// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: its rarity, level range and curse and treasure flags.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    private final Rarity rarity;
    private final int maxLevel;
    private final boolean curse;
    private final boolean treasure;

    /** Stand-in constructor: vanilla's subclasses carry these facts in overrides. */
    public Enchantment(Rarity rarity, int maxLevel, boolean curse, boolean treasure) {
        this.rarity = rarity;
        this.maxLevel = maxLevel;
        this.curse = curse;
        this.treasure = treasure;
    }

    public Rarity m_44699_() {
        return rarity;
    }

    public int m_44702_() {
        return 1;
    }

    public int m_6586_() {
        return maxLevel;
    }

    public boolean m_6589_() {
        return curse;
    }

    public boolean m_6591_() {
        return treasure;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(this));
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
