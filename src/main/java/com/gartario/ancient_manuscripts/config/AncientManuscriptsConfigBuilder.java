/*
 * Declares the mod's settings: four enchantment filters, four crafting options and two groups of
 * trade options. init defines each entry on a caller-supplied builder and stores the returned
 * handle in a public static field, so every field stays null until init has run. The push and pop
 * pairs place each key in a section, and that section becomes part of the key's path in the config
 * file.
 */
package com.gartario.ancient_manuscripts.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class AncientManuscriptsConfigBuilder {
    /**
     * Enchantment filters under enchantment_options; each defaults to false except the treasure
     * flag, which defaults to true.
     */
    public static ForgeConfigSpec.BooleanValue ANCIENT_MANUSCRIPTS_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED;
    public static ForgeConfigSpec.BooleanValue ANCIENT_MANUSCRIPTS_VANILLA_ENCHANTMENTS_ONLY_ENABLED;
    public static ForgeConfigSpec.BooleanValue ANCIENT_MANUSCRIPTS_INCLUDE_CURSE_ENCHANTMENTS_ENABLED;
    public static ForgeConfigSpec.BooleanValue ANCIENT_MANUSCRIPTS_ALLOW_TREASURE_ENCHANTMENTS_ENABLED;

    /**
     * Crafting settings under crafting_options.
     */
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_MAGIC_BOOK_GLUE_DURABILITY;
    public static ForgeConfigSpec.BooleanValue ANCIENT_MANUSCRIPTS_REENCHANTING_ENABLED;
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_MAX_BOOK_ENCHANTS;
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_CRAFTING_TIME_SECONDS;

    /**
     * Villager trade settings, nested as trade_options.villager_trades.
     */
    public static ForgeConfigSpec.BooleanValue ANCIENT_MANUSCRIPTS_VILLAGER_TRADES_ENABLED;
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_VILLAGER_TRADE_MAX_USES;
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_VILLAGER_TRADE_COST;
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_VILLAGER_TRADE_LEVEL;

    /**
     * Wandering trader settings, nested as trade_options.wandering_trader_trades; its cost
     * defaults to 30, against 20 for villagers.
     */
    public static ForgeConfigSpec.BooleanValue ANCIENT_MANUSCRIPTS_TRADER_TRADES_ENABLED;
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_TRADER_TRADE_MAX_USES;
    public static ForgeConfigSpec.IntValue ANCIENT_MANUSCRIPTS_TRADER_TRADE_COST;

    /**
     * Must be called before the builder is built. Each push opens a section and each pop closes
     * the innermost one, so an unmatched pair would move every later key into the wrong section.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // The comment text is written above the section in the file, and each translation string
        // labels an entry in a config screen.
        builder.comment("Enchantment Options").push("enchantment_options");
        // The quoted key strings, not the field names, are what the file stores. Renaming a key
        // means an existing file's value under the old name is no longer read, and the default
        // applies instead.
        ANCIENT_MANUSCRIPTS_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED = builder
                .comment("Top tier enchantments only [default: false]")
                .translation("config_top_tier_enchants_only")
                .define("ancientManuscriptsTopTierEnchanmentsOnly", false);
        ANCIENT_MANUSCRIPTS_VANILLA_ENCHANTMENTS_ONLY_ENABLED = builder
                .comment("Vanilla enchantments only [default: false]")
                .translation("config_vanilla_enchants_only")
                .define("ancientManuscriptsVanillaEnchanmentsOnly", false);
        ANCIENT_MANUSCRIPTS_INCLUDE_CURSE_ENCHANTMENTS_ENABLED = builder
                .comment("Include curse enchantments [default: false]")
                .translation("config_include_curse_enchants")
                .define("ancientManuscriptsIncludeCurseEnchanments", false);
        ANCIENT_MANUSCRIPTS_ALLOW_TREASURE_ENCHANTMENTS_ENABLED = builder
                .comment("Allow treasure enchantments [default: true]")
                .translation("config_allow_treasure_enchants")
                .define("ancientManuscriptsAllowTreasureEnchanments", true);
        // Closes enchantment_options so the crafting section opens at the root.
        builder.pop();

        builder.comment("Crafting Options").push("crafting_options");
        // defineInRange bounds the value: here 1 to 100 uses with a default of 20, so a file value
        // of 0 or 150 lies outside the accepted range.
        ANCIENT_MANUSCRIPTS_MAGIC_BOOK_GLUE_DURABILITY = builder
                .comment("Glue uses [default: 20]")
                .translation("config_glue_uses")
                .defineInRange("magicBookGlueDurability", 20, 1, 100);
        ANCIENT_MANUSCRIPTS_REENCHANTING_ENABLED = builder
                .comment("Allow enchanted books in recipe [default: true]")
                .translation("config_allow_enchanted_book_recipe")
                .define("ancientManuscriptsEnchantedBookInRecipeEnabled", true);
        // Between 1 and 10 enchantments per book, 5 by default.
        ANCIENT_MANUSCRIPTS_MAX_BOOK_ENCHANTS = builder
                .comment("Maximum book enchantments [default: 5]")
                .translation("config_max_book_enchants")
                .defineInRange("maximumBookEnchantments", 5, 1, 10);
        // Stored in seconds, from 1 to 100, default 15.
        ANCIENT_MANUSCRIPTS_CRAFTING_TIME_SECONDS = builder
                .comment("Crafting time in seconds [default: 15]")
                .translation("config_crafting_time")
                .defineInRange("craftingTimeInSeconds", 15, 1, 100);
        builder.pop();

        builder.comment("Trade Options").push("trade_options");

        // Opened inside trade_options, so these keys resolve as
        // trade_options.villager_trades.<key>.
        builder.comment("Villager Trades").push("villager_trades");
        ANCIENT_MANUSCRIPTS_VILLAGER_TRADES_ENABLED = builder
                .comment("Villager trades enabled [default: true]")
                .translation("config_villager_trades_enabled")
                .define("villagerTradesEnabled", true);
        // Defined before max uses and cost, so it comes first in this section whatever the field
        // order; the allowed range is 1 to 5.
        ANCIENT_MANUSCRIPTS_VILLAGER_TRADE_LEVEL = builder
                .comment("Villager trade level [default: 3]")
                .translation("config_villager_trade_level")
                .defineInRange("villagerTradeLevel", 3, 1, 5);
        ANCIENT_MANUSCRIPTS_VILLAGER_TRADE_MAX_USES = builder
                .comment("Villager max trades [default: 2]")
                .translation("config_villager_max_trades")
                .defineInRange("villagerMaxTradeCount", 2, 1, 20);
        ANCIENT_MANUSCRIPTS_VILLAGER_TRADE_COST = builder
                .comment("Villager trade cost [default: 20]")
                .translation("config_villager_trade_cost")
                .defineInRange("villagerTradeCost", 20, 1, 50);
        // Closes villager_trades only; trade_options stays open for the trader section.
        builder.pop();

        builder.comment("Wandering Trader Trades").push("wandering_trader_trades");
        ANCIENT_MANUSCRIPTS_TRADER_TRADES_ENABLED = builder
                .comment("Wandering Trader trades enabled [default: true]")
                .translation("config_trader_trades_enabled")
                .define("wanderingTraderTradesEnabled", true);
        ANCIENT_MANUSCRIPTS_TRADER_TRADE_MAX_USES = builder
                .comment("Wandering Trader max trades [default: 2]")
                .translation("config_trader_max_trades")
                .defineInRange("wanderingTraderMaxTradeCount", 2, 1, 20);
        ANCIENT_MANUSCRIPTS_TRADER_TRADE_COST = builder
                .comment("Wandering Trader trade cost [default: 30]")
                .translation("config_trader_trade_cost")
                .defineInRange("wanderingTraderTradeCost", 30, 1, 50);
        builder.pop();

        // Closes trade_options, leaving the builder at the level it had when init was called.
        builder.pop();
    }
}
