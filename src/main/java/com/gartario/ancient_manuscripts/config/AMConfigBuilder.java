/*
 * Builds the mod's spec once, in a static initializer, by running AMConfig.init on a private
 * builder. loadConfig registers that spec as a COMMON config with the mod loading context. It then
 * reads the file at the given path into a night-config file config and attaches it to the spec
 * argument.
 */
package com.gartario.ancient_manuscripts.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class AMConfigBuilder {
    private final static ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec config;

    static {
        AMConfig.init(builder);
        config = builder.build();
    }

    /**
     * Registration always uses this class's own spec, while the loaded file is attached to the
     * config parameter. The registered file name is taken from the last element of path.
     */
    public static void loadConfig(ForgeConfigSpec config, Path path) {
        final String filename = path.getFileName().toString();

        ModLoadingContext modLoadingContext = ModLoadingContext.get();
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, AMConfigBuilder.config, filename);

        // sync, autosave and WritingMode.REPLACE make changes write back to the file by replacing
        // its contents.
        final CommentedFileConfig configData = CommentedFileConfig.builder(path)
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();
        configData.load();
        config.setConfig(configData);
    }
}
