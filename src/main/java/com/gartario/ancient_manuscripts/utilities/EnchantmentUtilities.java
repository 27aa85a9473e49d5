package com.gartario.ancient_manuscripts.utilities;

import com.gartario.ancient_manuscripts.config.AMConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Picks the enchantment and level that binding gives.
 */
public class EnchantmentUtilities {
    /**
     * One random source serves the whole class and is shared by both methods.
     */
    private static final RandomSource RANDOM = RandomSource.m_216327_();

    /**
     * A random registered enchantment of the rarity that the book doesn't hold yet, following the
     * vanilla-only, curse and treasure options; null when none fits.
     */
    @Nullable
    public static Enchantment randomEnchantmentForRarity(Enchantment.Rarity rarity, @Nullable Map<Enchantment, Integer> currentEnchantments) {
        // The options are read on every call, so config changes apply to the next pick.
        boolean vanillaOnly = AMConfig.AM_VANILLA_ENCHANTMENTS_ONLY_ENABLED.get();
        boolean includeCurses = AMConfig.AM_INCLUDE_CURSE_ENCHANTMENTS_ENABLED.get();
        boolean allowTreasure = AMConfig.AM_ALLOW_TREASURE_ENCHANTMENTS_ENABLED.get();
        List<Enchantment> candidates = new ArrayList<>();
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
            // An enchantment is skipped if it has the wrong rarity, is already on the book, has a
            // non-minecraft namespace when vanilla-only is set, is a curse with curses off, or is
            // treasure with treasure off.
            if (enchantment.m_44699_() != rarity
                    || (currentEnchantments != null && currentEnchantments.containsKey(enchantment))
                    || (vanillaOnly && !ForgeRegistries.ENCHANTMENTS.getKey(enchantment).m_135827_().equals("minecraft"))
                    || (!includeCurses && enchantment.m_6589_())
                    || (!allowTreasure && enchantment.m_6591_())) {
                continue;
            }
            candidates.add(enchantment);
        }
        // The index stays below candidates.size(), so three candidates give 0, 1 or 2. With no
        // candidates left, the caller gets null.
        return candidates.isEmpty() ? null : candidates.get(RANDOM.m_188503_(candidates.size()));
    }

    /**
     * A uniform level from min to max, inclusive.
     */
    public static int getRandomLevel(int min, int max) {
        return RANDOM.m_216332_(min, max);
    }
}
