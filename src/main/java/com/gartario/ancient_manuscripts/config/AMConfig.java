/*
 * Declares the mod's options on a ForgeConfigSpec builder and keeps each resulting handle in a
 * public static field. init must run once on a builder before the spec is built; until then every
 * field is null. Options are grouped by push and pop into enchantment_options, crafting_options,
 * and trade_options, which holds the villager_trades and wandering_trader_trades subsections. Each
 * option carries a comment, a translation key and a default; integer options also get an inclusive
 * range.
 */
package com.gartario.ancient_manuscripts.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Reading any field's value requires the spec built from init's builder to be loaded first.
 */
public class AMConfig {

    /**
     * The handles are assigned only inside init, so they stay null if init has not been called.
     */
    public static ForgeConfigSpec.BooleanValue AM_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED;
    public static ForgeConfigSpec.BooleanValue AM_VANILLA_ENCHANTMENTS_ONLY_ENABLED;
    public static ForgeConfigSpec.BooleanValue AM_INCLUDE_CURSE_ENCHANTMENTS_ENABLED;
    public static ForgeConfigSpec.BooleanValue AM_ALLOW_TREASURE_ENCHANTMENTS_ENABLED;
    public static ForgeConfigSpec.BooleanValue AM_ALLOW_DIAMOND_UPGRADES_ENABLED;
    public static ForgeConfigSpec.IntValue AM_MAGIC_BOOK_GLUE_DURABILITY;
    public static ForgeConfigSpec.BooleanValue AM_REENCHANTING_ENABLED;
    public static ForgeConfigSpec.IntValue AM_MAX_BOOK_ENCHANTS;
    public static ForgeConfigSpec.IntValue AM_CRAFTING_TIME_SECONDS;
    public static ForgeConfigSpec.BooleanValue AM_VILLAGER_TRADES_ENABLED;
    public static ForgeConfigSpec.IntValue AM_VILLAGER_TRADE_MAX_USES;
    public static ForgeConfigSpec.IntValue AM_VILLAGER_TRADE_COST;
    public static ForgeConfigSpec.IntValue AM_VILLAGER_TRADE_LEVEL;
    public static ForgeConfigSpec.BooleanValue AM_TRADER_TRADES_ENABLED;
    public static ForgeConfigSpec.IntValue AM_TRADER_TRADE_MAX_USES;
    public static ForgeConfigSpec.IntValue AM_TRADER_TRADE_COST;

    /**
     * Each push opens a nested section and each pop closes one. The pushes and pops must pair up
     * so that each definition is stored under the intended path.
     */
    public static void init(ForgeConfigSpec.Builder BUILDER) {
        BUILDER.comment("Enchantment Options").push("enchantment_options");
        // The string passed to define is the key stored in the file. Changing it moves the value
        // to a different path, independent of the Java field name.
        AM_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED = BUILDER
                .comment("Top tier enchantments only [default: false]")
                .translation("config_top_tier_enchants_only")
                .define("ancientManuscriptsTopTierEnchanmentsOnly", false);
        AM_VANILLA_ENCHANTMENTS_ONLY_ENABLED = BUILDER
                .comment("Vanilla enchantments only [default: false]")
                .translation("config_vanilla_enchants_only")
                .define("ancientManuscriptsVanillaEnchanmentsOnly", false);
        AM_INCLUDE_CURSE_ENCHANTMENTS_ENABLED = BUILDER
                .comment("Include curse enchantments [default: false]")
                .translation("config_include_curse_enchants")
                .define("ancientManuscriptsIncludeCurseEnchanments", false);
        // The only enchantment option defaulting to true; the other three default to false.
        AM_ALLOW_TREASURE_ENCHANTMENTS_ENABLED = BUILDER
                .comment("Allow treasure enchantments [default: true]")
                .translation("config_allow_treasure_enchants")
                .define("ancientManuscriptsAllowTreasureEnchanments", true);
        // Closes enchantment_options so the next push starts a sibling section rather than a
        // child.
        BUILDER.pop();

        BUILDER.comment("Crafting Options").push("crafting_options");
        // Accepts integers from 1 to 100 inclusive, with default 20.
        AM_MAGIC_BOOK_GLUE_DURABILITY = BUILDER
                .comment("Glue uses [default: 20]")
                .translation("config_glue_uses")
                .defineInRange("magicBookGlueDurability", 20, 1, 100);
        AM_REENCHANTING_ENABLED = BUILDER
                .comment("Allow enchanted books in recipe [default: true]")
                .translation("config_allow_enchanted_book_recipe")
                .define("ancientManuscriptsEnchantedBookInRecipeEnabled", true);
        // Range 1 to 10, default 5.
        AM_MAX_BOOK_ENCHANTS = BUILDER
                .comment("Maximum book enchantments [default: 5]")
                .translation("config_max_book_enchants")
                .defineInRange("maximumBookEnchantments", 5, 1, 10);
        // Range 1 to 100 with default 15. The value is in seconds as stated; this code performs no
        // conversion.
        AM_CRAFTING_TIME_SECONDS = BUILDER
                .comment("Crafting time in seconds [default: 15]")
                .translation("config_crafting_time")
                .defineInRange("craftingTimeInSeconds", 15, 1, 100);
        // Defined here inside crafting_options, although its field is declared earlier among the
        // boolean fields.
        AM_ALLOW_DIAMOND_UPGRADES_ENABLED = BUILDER
                .comment("Allow diamond upgrades [default: true]")
                .translation("config_allow_diamond_upgrades")
                .define("allowDiamondUpgrades", true);
        BUILDER.pop();

        // Opens trade_options and then, on the next line, villager_trades, giving a two-level path
        // such as trade_options.villager_trades.villagerTradeLevel.
        BUILDER.comment("Trade Options").push("trade_options");
        BUILDER.comment("Villager Trades").push("villager_trades");
        AM_VILLAGER_TRADES_ENABLED = BUILDER
                .comment("Villager trades enabled [default: true]")
                .translation("config_villager_trades_enabled")
                .define("villagerTradesEnabled", true);
        // Range 1 to 5, default 3.
        AM_VILLAGER_TRADE_LEVEL = BUILDER
                .comment("Villager trade level [default: 3]")
                .translation("config_villager_trade_level")
                .defineInRange("villagerTradeLevel", 3, 1, 5);
        // Range 1 to 20, default 2.
        AM_VILLAGER_TRADE_MAX_USES = BUILDER
                .comment("Villager max trades [default: 2]")
                .translation("config_villager_max_trades")
                .defineInRange("villagerMaxTradeCount", 2, 1, 20);
        // Range 1 to 50, default 20.
        AM_VILLAGER_TRADE_COST = BUILDER
                .comment("Villager trade cost [default: 20]")
                .translation("config_villager_trade_cost")
                .defineInRange("villagerTradeCost", 20, 1, 50);
        // Closes only villager_trades, so the wandering trader section becomes a sibling inside
        // trade_options.
        BUILDER.pop();
        BUILDER.comment("Wandering Trader Trades").push("wandering_trader_trades");
        AM_TRADER_TRADES_ENABLED = BUILDER
                .comment("Wandering Trader trades enabled [default: true]")
                .translation("config_trader_trades_enabled")
                .define("wanderingTraderTradesEnabled", true);
        AM_TRADER_TRADE_MAX_USES = BUILDER
                .comment("Wandering Trader max trades [default: 2]")
                .translation("config_trader_max_trades")
                .defineInRange("wanderingTraderMaxTradeCount", 2, 1, 20);
        // Range 1 to 50 with default 30, a higher default than the villager cost of 20.
        AM_TRADER_TRADE_COST = BUILDER
                .comment("Wandering Trader trade cost [default: 30]")
                .translation("config_trader_trade_cost")
                .defineInRange("wanderingTraderTradeCost", 30, 1, 50);
        // The first pop closes wandering_trader_trades and the second closes trade_options.
        // Dropping either would leave later definitions on this builder nested too deep.
        BUILDER.pop();
        BUILDER.pop();
    }
}
