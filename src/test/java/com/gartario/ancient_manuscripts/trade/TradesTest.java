/*
 * Starts a game with set trade options and checks that only the librarian's level 5 and the
 * wandering trader's level 2 hold a listing. assertOffer builds that listing's offer with a null
 * entity and seed 0, and checks a single manuscript is sold for the given f_42616_ amount and use
 * count.
 */
package com.gartario.ancient_manuscripts.trade;

import static net.minecraft.world.entity.npc.VillagerTrades.f_35627_;
import static net.minecraft.world.entity.npc.VillagerTrades.f_35628_;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.init.ItemInit;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TradesTest {
    @BeforeAll
    static void start() {
        TestGame.start("trades", "[trade_options.villager_trades]\nvillagerTradeLevel = 5\nvillagerMaxTradeCount = 9\nvillagerTradeCost = 7\n"
                + "[trade_options.wandering_trader_trades]\nwanderingTraderMaxTradeCount = 3\nwanderingTraderTradeCost = 11\n");
    }

    static void assertOffer(ItemListing[] listings, int emeralds, int uses) {
        assertEquals(1, listings.length);
        MerchantOffer offer = listings[0].m_5670_(null, RandomSource.m_216335_(0));
        assertTrue(offer.m_45352_().m_150930_(Items.f_42616_));
        assertEquals(emeralds, offer.m_45352_().m_41613_());
        assertTrue(offer.m_45368_().m_150930_(ItemInit.ANCIENT_MANUSCRIPT.get()));
        assertEquals(1, offer.m_45368_().m_41613_());
        assertEquals(uses, offer.m_45373_());
    }

    @Test
    void librarianAndWanderingTraderSellManuscriptsAsConfigured() {
        VillagerProfession librarian = VillagerProfession.f_35594_;
        // Level 5 comes from villagerTradeLevel, 7 from villagerTradeCost and 9 from
        // villagerMaxTradeCount.
        assertOffer(f_35627_.get(librarian).get(5), 7, 9);
        f_35627_.forEach((profession, levels) -> levels.forEach((level, listings) -> {
            if (profession != librarian || level != 5) assertEquals(0, listings.length, profession + " " + level);
        }));
        // 11 and 3 come from wanderingTraderTradeCost and wanderingTraderMaxTradeCount; level 1
        // must stay empty.
        assertOffer(f_35628_.get(2), 11, 3);
        assertEquals(0, f_35628_.get(1).length);
    }
}
