/*
 * Checks that AMConfigBuilder.loadConfig writes a complete file with default values, exposes them
 * through AMConfig and picks up edits on the next load. The file is parsed separately with
 * night-config's TomlParser, so the assertions see what is on disk and not only the in-memory
 * values. JUnit gives each run a new temporary directory, so the first load starts with no file at
 * that path.
 */
package com.gartario.ancient_manuscripts.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AMConfigBuilderTest {
    @TempDir
    Path dir;

    /**
     * Parses the file's current text, so every call reflects the latest save.
     */
    private CommentedConfig read(Path file) throws Exception {
        return new TomlParser().parse(Files.readString(file));
    }

    @Test
    void writesEveryOptionAtItsDefaultThenReadsEditsAndCorrectsOutOfRange() throws Exception {
        Path file = dir.resolve("ancient_manuscripts-common.toml");
        AMConfigBuilder.loadConfig(AMConfigBuilder.config, file);

        CommentedConfig written = read(file);
        // The section names are sorted so the check does not depend on the order they are written
        // in. trade_options holds two nested tables, which are reached through dotted paths.
        assertEquals(List.of("crafting_options", "enchantment_options", "trade_options"), written.valueMap().keySet().stream().sorted().toList());
        assertEquals(4, written.<Config>get("enchantment_options").size());
        assertEquals(5, written.<Config>get("crafting_options").size());
        assertEquals(4, written.<Config>get("trade_options.villager_trades").size());
        assertEquals(3, written.<Config>get("trade_options.wandering_trader_trades").size());
        assertFalse(AMConfig.AM_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED.get());
        assertFalse(AMConfig.AM_VANILLA_ENCHANTMENTS_ONLY_ENABLED.get());
        assertFalse(AMConfig.AM_INCLUDE_CURSE_ENCHANTMENTS_ENABLED.get());
        assertTrue(AMConfig.AM_ALLOW_TREASURE_ENCHANTMENTS_ENABLED.get());
        assertEquals(20, AMConfig.AM_MAGIC_BOOK_GLUE_DURABILITY.get());
        assertTrue(AMConfig.AM_REENCHANTING_ENABLED.get());
        assertEquals(5, AMConfig.AM_MAX_BOOK_ENCHANTS.get());
        assertEquals(15, AMConfig.AM_CRAFTING_TIME_SECONDS.get());
        assertTrue(AMConfig.AM_ALLOW_DIAMOND_UPGRADES_ENABLED.get());
        assertTrue(AMConfig.AM_VILLAGER_TRADES_ENABLED.get());
        assertEquals(3, AMConfig.AM_VILLAGER_TRADE_LEVEL.get());
        assertEquals(2, AMConfig.AM_VILLAGER_TRADE_MAX_USES.get());
        assertEquals(20, AMConfig.AM_VILLAGER_TRADE_COST.get());
        assertTrue(AMConfig.AM_TRADER_TRADES_ENABLED.get());
        assertEquals(2, AMConfig.AM_TRADER_TRADE_MAX_USES.get());
        assertEquals(30, AMConfig.AM_TRADER_TRADE_COST.get());
        // The default must also have reached the file, not just the config value.
        assertEquals(15, written.<Integer>get("crafting_options.craftingTimeInSeconds"));

        // \\d+ matches the whole number after each key, so the edit works whatever default was
        // written. 30 is accepted by the next load, while 50 is above the range.
        Files.writeString(file, Files.readString(file)
                .replaceAll("craftingTimeInSeconds = \\d+", "craftingTimeInSeconds = 30")
                .replaceAll("maximumBookEnchantments = \\d+", "maximumBookEnchantments = 50"));
        AMConfigBuilder.loadConfig(AMConfigBuilder.config, file);

        assertEquals(30, AMConfig.AM_CRAFTING_TIME_SECONDS.get());
        // Forge clamps a value outside its range to the nearest bound and saves the file.
        assertEquals(10, AMConfig.AM_MAX_BOOK_ENCHANTS.get());
        assertEquals(10, read(file).<Integer>get("crafting_options.maximumBookEnchantments"));
    }
}
