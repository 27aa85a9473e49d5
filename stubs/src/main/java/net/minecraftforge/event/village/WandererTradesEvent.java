// Stand-in for Forge's net.minecraftforge.event.village.WandererTradesEvent: the wandering trader's generic and rare trade lists.
package net.minecraftforge.event.village;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.eventbus.api.Event;

public class WandererTradesEvent extends Event {
    protected List<VillagerTrades.ItemListing> rare;

    /**
     * Drops generic; Forge keeps it for getGenericTrades.
     */
    public WandererTradesEvent(List<VillagerTrades.ItemListing> generic, List<VillagerTrades.ItemListing> rare) {
        this.rare = rare;
    }

    public List<VillagerTrades.ItemListing> getRareTrades() {
        return rare;
    }
}
