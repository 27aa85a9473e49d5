// Stand-in for Forge's net.minecraftforge.fml.loading.FMLPaths: the game directory and its config folder.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    /**
     * Forge's FMLPaths also has MODSDIR and FMLCONFIG; this stub has only these two.
     */
    GAMEDIR, CONFIGDIR;

    /** The game directory is the system property forge.gameDir, by default ./run under the working directory; made if missing. */
    public Path get() {
        Path gameDir = Paths.get(System.getProperty("forge.gameDir", "run")).toAbsolutePath().normalize();
        Path path = this == GAMEDIR ? gameDir : gameDir.resolve("config");
        try {
            return Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
