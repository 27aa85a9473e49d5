/*
 * Starts a game with villager and wandering trader trades turned off and checks that neither trade
 * table holds a manuscript listing.
 */
package com.gartario.ancient_manuscripts.trade;

import static net.minecraft.world.entity.npc.VillagerTrades.f_35627_;
import static net.minecraft.world.entity.npc.VillagerTrades.f_35628_;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gartario.ancient_manuscripts.TestGame;

import net.minecraft.world.entity.npc.VillagerProfession;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TradesOffTest {
    @BeforeAll
    static void start() {
        TestGame.start("trades-off", "[trade_options.villager_trades]\nvillagerTradesEnabled = false\n"
                + "[trade_options.wandering_trader_trades]\nwanderingTraderTradesEnabled = false\n");
    }

    @Test
    void noManuscriptTradesWhenTradesAreOff() {
        // The librarian entry still holds five level entries, and every listing array of every
        // profession and level must be empty.
        assertEquals(5, f_35627_.get(VillagerProfession.f_35594_).size());
        f_35627_.forEach((profession, levels) -> levels.forEach((level, listings) -> assertEquals(0, listings.length, profession + " " + level)));
        assertEquals(0, f_35628_.get(1).length + f_35628_.get(2).length);
    }
}
