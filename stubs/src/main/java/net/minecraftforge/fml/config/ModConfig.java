// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: records which spec a mod registered, of what type, under what file name.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;
    }

    private final Type type;
    private final String modId;
    private final String fileName;

    /**
     * The spec argument is dropped here; Forge's ModConfig keeps it and returns it from getSpec.
     */
    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
        this.type = type;
        this.modId = modId;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return fileName;
    }
}
