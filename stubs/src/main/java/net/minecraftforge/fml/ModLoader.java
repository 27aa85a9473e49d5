// Stand-in for Forge's net.minecraftforge.fml.ModLoader, the host's part: starts the game with the mods on the classpath, as Forge does.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.CreativeModeTabRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public class ModLoader {
    private static ModLoader loaded;
    private final Dist dist;
    private final List<String> modIds = new ArrayList<>();
    private final List<Object> mods = new ArrayList<>();
    /**
     * All mods loaded here share this one mod bus, whereas in Forge each mod gets its own.
     */
    private final IEventBus modEventBus = new EventBus();
    private final MinecraftServer server = new MinecraftServer();

    private ModLoader(Dist dist) {
        this.dist = dist;
    }

    /** Starts the game once per JVM: the mods load, the registries fill, setup runs and the server starts. */
    public static synchronized ModLoader start(Dist dist) {
        if (loaded == null) {
            loaded = new ModLoader(dist);
            loaded.load();
        }
        return loaded;
    }

    private void load() {
        Bootstrap.m_135870_();
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        FMLJavaModLoadingContext.get().setModEventBus(modEventBus);
        try {
            for (URL modsToml : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
                loadModFile(classLoader, modsToml);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistriesInOrder()) {
            modEventBus.post(new RegisterEvent(registry));
        }
        modEventBus.post(new CreativeModeTabEvent.Register());
        // Forge also posts the inter-mod messaging and load-complete events after setup, whereas
        // this stub stops at common and client setup.
        modEventBus.post(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            modEventBus.post(new FMLClientSetupEvent());
        }
        server.start();
    }

    /** The mod ids a mods.toml declares; its classes are searched for the @Mod class and the event subscribers. */
    private void loadModFile(ClassLoader classLoader, URL modsToml) throws IOException {
        Config toml;
        try (InputStream in = modsToml.openStream()) {
            toml = new TomlParser().parse(in);
        }
        List<String> declared = new ArrayList<>();
        for (Config mod : toml.<List<Config>>get("mods")) {
            declared.add(mod.get("modId"));
        }
        List<Class<?>> classes;
        try {
            classes = classesUnder(classLoader, ResourceManager.root(modsToml.toURI(), "META-INF/mods.toml"));
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        for (String modId : declared) {
            Class<?> modClass = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class found"));
            modIds.add(modId);
            ModLoadingContext.get().setActiveModId(modId);
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber subscribe = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscribe != null && (subscribe.modid().isEmpty() || subscribe.modid().equals(modId)) && List.of(subscribe.value()).contains(dist)) {
                    (subscribe.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
            try {
                // The subscribers above are registered before this constructor runs, whereas Forge
                // constructs the mod first and registers its automatic subscribers afterwards.
                mods.add(modClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + modId, e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    private static List<Class<?>> classesUnder(ClassLoader classLoader, Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                name = name.substring(0, name.length() - ".class".length());
                if (name.endsWith("module-info") || name.endsWith("package-info")) {
                    continue;
                }
                try {
                    Class<?> clazz = Class.forName(name, false, classLoader);
                    if (!Modifier.isAbstract(clazz.getModifiers()) || clazz.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                        classes.add(clazz);
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    throw new IllegalStateException("Cannot load mod class " + name, e);
                }
            }
        }
        return classes;
    }

    public List<String> getModIds() {
        return modIds;
    }

    public List<Object> getMods() {
        return mods;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Starts the game as a client and prints what loaded. */
    public static void main(String[] args) {
        ModLoader loader = start(Dist.CLIENT);
        for (String modId : loader.modIds) {
            System.out.println("Loaded mod " + modId);
            for (ModConfig config : ModLoadingContext.get().getConfigs()) {
                if (config.getModId().equals(modId)) {
                    System.out.println("Config (" + config.getType() + "): " + net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
                }
            }
            for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistriesInOrder()) {
                List<ResourceLocation> ids = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).toList();
                if (!ids.isEmpty()) {
                    System.out.println("Registry " + registry.getRegistryKey().m_135782_() + ": " + ids);
                }
            }
            CreativeModeTab tab = CreativeModeTabRegistry.getTab(new ResourceLocation(modId, modId));
            if (tab != null) {
                System.out.println("Creative tab " + tab.m_40786_().getString() + " (icon " + tab.m_40787_() + "): "
                        + tab.getDisplayItems().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).toList());
            }
            System.out.println("Menu screens: " + ForgeRegistries.MENU_TYPES.getValues().stream()
                    .filter(type -> MenuScreens.getScreenFactory(type).isPresent())
                    .map(ForgeRegistries.MENU_TYPES::getKey).filter(id -> id.m_135827_().equals(modId)).toList());
        }
    }
}
