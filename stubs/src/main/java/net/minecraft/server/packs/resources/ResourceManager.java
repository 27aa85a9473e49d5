// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: the data files of every pack on the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/**
 * A class that parses JSON straight from every classpath root holding a pack.mcmeta, whereas
 * Minecraft's ResourceManager is an interface over the resources of the packs the game has
 * selected.
 */
public class ResourceManager {
    private final PackType type;
    private final List<Path> packRoots = new ArrayList<>();

    /** Every classpath root holding a pack.mcmeta is a pack: the game's own first, then the mods'. */
    public ResourceManager(PackType type, ClassLoader loader) {
        this.type = type;
        try {
            for (URL url : Collections.list(loader.getResources("pack.mcmeta"))) {
                packRoots.add(root(url.toURI(), "pack.mcmeta"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        packRoots.sort((a, b) -> Boolean.compare(!isGame(a), !isGame(b)));
    }

    private static boolean isGame(Path root) {
        return Files.exists(root.resolve("data/minecraft"));
    }

    /** The classpath root (a folder, or a jar's root) that holds the resource at uri, found as relativePath under it. */
    public static Path root(URI uri, String relativePath) throws IOException {
        if (uri.getScheme().equals("jar")) {
            FileSystem fs;
            try {
                fs = FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) {
                fs = FileSystems.getFileSystem(uri);
            }
            return fs.getPath("/");
        }
        Path root = Paths.get(uri);
        for (int depth = relativePath.split("/").length; depth > 0; depth--) {
            root = root.getParent();
        }
        return root;
    }

    /** data/<ns>/<dir>/<path>.json (or assets/...) of every pack, as id ns:path to the files in pack order. */
    public Map<ResourceLocation, List<JsonElement>> listJson(String dir) {
        Map<ResourceLocation, List<JsonElement>> found = new TreeMap<>();
        for (Path root : packRoots) {
            Path data = root.resolve(type.m_10305_());
            if (!Files.isDirectory(data)) {
                continue;
            }
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path base = namespace.resolve(dir);
                    if (!Files.isDirectory(base)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                            String path = base.relativize(file).toString().replace('\\', '/');
                            ResourceLocation id = new ResourceLocation(namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                            found.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseString(Files.readString(file)));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    /** The files <ns>/<dir>/<path>.json for one id, in pack order. */
    public List<JsonElement> getJsonStack(String dir, ResourceLocation id) {
        return listJson(dir).getOrDefault(id, List.of());
    }
}
