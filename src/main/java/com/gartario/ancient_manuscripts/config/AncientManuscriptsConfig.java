/*
 * Builds the mod's config spec once, at class load, by passing a private builder to
 * AncientManuscriptsConfigBuilder.init and building it. loadConfig registers that spec as a COMMON
 * config named after the path's file name, then loads the file and binds it to the given spec.
 */
package com.gartario.ancient_manuscripts.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class AncientManuscriptsConfig {
    private static final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec config;

    static {
        // init must run before build, because only entries defined on the builder by then become
        // part of the spec.
        AncientManuscriptsConfigBuilder.init(builder);
        config = builder.build();
    }

    public static void loadConfig(ForgeConfigSpec spec, Path path) {
        final String fileName = path.getFileName().toString();
        final ModLoadingContext modLoadingContext = ModLoadingContext.get();
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, AncientManuscriptsConfig.config, fileName);
        // sync and autosave keep the file in step with changes, and REPLACE rewrites the whole
        // file on save.
        final CommentedFileConfig configData = CommentedFileConfig.builder(path).sync().autosave().writingMode(WritingMode.REPLACE).build();
        configData.load();
        spec.setConfig(configData);
    }
}
