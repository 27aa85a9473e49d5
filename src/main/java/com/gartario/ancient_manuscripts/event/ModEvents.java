/*
 * Adds an ancient manuscript trade for villagers of profession VillagerProfession.f_35594_ and for
 * the wandering trader's rare trades, each behind its own AMConfig switch. Both handlers read
 * their price and uses from config when their event fires.
 */
package com.gartario.ancient_manuscripts.event;

import com.gartario.ancient_manuscripts.config.AMConfig;
import com.gartario.ancient_manuscripts.init.ItemInit;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ancient_manuscripts")
public class ModEvents {

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Any other profession, or a disabled switch, leaves the trade map untouched.
        if(event.getType() == VillagerProfession.f_35594_ && AMConfig.AM_VILLAGER_TRADES_ENABLED.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            ItemStack ancientManuscript = new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get(), 1);

            // tradeLvl is the key into the trade map, so the listing is added to that level's
            // list; the lambda captures all three locals.
            int tradeLvl = AMConfig.AM_VILLAGER_TRADE_LEVEL.get();
            int tradeMaxUse = AMConfig.AM_VILLAGER_TRADE_MAX_USES.get();
            int tradeValue = AMConfig.AM_VILLAGER_TRADE_COST.get();

            // Each offer costs tradeValue of Items.f_42616_ and gives one manuscript, with
            // tradeMaxUse uses, 8 experience and a price multiplier of 0.02.
            trades.get(tradeLvl).add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, tradeValue),
                ancientManuscript,
                tradeMaxUse, 8, 0.02F)
            );
        }
    }

    @SubscribeEvent
    public static void addWanderingMerchantTrades(WandererTradesEvent event) {
        if(!AMConfig.AM_TRADER_TRADES_ENABLED.get()) return;
        
        int tradeMaxUse = AMConfig.AM_TRADER_TRADE_MAX_USES.get();
        int tradeValue = AMConfig.AM_TRADER_TRADE_COST.get();

        // The listing goes into the rare list only, priced at tradeValue, with tradeMaxUse trades
        // and 8 experience.
        event.getRareTrades().add(new BasicItemListing(
            tradeValue, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get(), 1), tradeMaxUse, 8)
        );
    }
}
