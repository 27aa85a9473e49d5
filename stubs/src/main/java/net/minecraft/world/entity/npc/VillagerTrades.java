// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerTrades: the trade lists each profession and the wandering trader offer.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    /** By profession, then level 1 to 5; the stand-in has no vanilla trades of its own, Forge's event fills them. */
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> f_35627_ = new HashMap<>();
    /** Level 1 holds the wandering trader's generic trades, level 2 its rare ones. */
    public static final Int2ObjectMap<ItemListing[]> f_35628_ = new Int2ObjectOpenHashMap<>();

    public interface ItemListing {
        MerchantOffer m_5670_(Entity trader, RandomSource random);
    }
}
