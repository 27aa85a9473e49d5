// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.BuiltInLootTables: the vanilla loot table ids the mod and its data name.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78733_ = new ResourceLocation("minecraft", "gameplay/hero_of_the_village/librarian_gift");

    /** Stand-in list: the vanilla tables the stand-in's server loads (empty of pools). */
    public static final List<ResourceLocation> LOADED = List.of(f_78733_,
            new ResourceLocation("minecraft", "gameplay/hero_of_the_village/cleric_gift"),
            new ResourceLocation("minecraft", "chests/simple_dungeon"),
            new ResourceLocation("minecraft", "chests/abandoned_mineshaft"),
            new ResourceLocation("minecraft", "chests/end_city_treasure"),
            new ResourceLocation("minecraft", "chests/ancient_city"),
            new ResourceLocation("minecraft", "chests/stronghold_library"),
            new ResourceLocation("minecraft", "entities/witch"),
            new ResourceLocation("minecraft", "entities/zombie"));
}
