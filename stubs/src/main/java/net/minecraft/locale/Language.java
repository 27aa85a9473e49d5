// Stand-in for Minecraft's net.minecraft.locale.Language: en_us translations from every pack's assets/<ns>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            ResourceManager assets = new ResourceManager(PackType.CLIENT_RESOURCES, Language.class.getClassLoader());
            // Only en_us is read, while Minecraft uses the chosen language and falls back to
            // en_us.
            for (Map.Entry<ResourceLocation, java.util.List<JsonElement>> file : assets.listJson("lang").entrySet()) {
                if (file.getKey().m_135815_().equals("en_us")) {
                    file.getValue().forEach(json -> json.getAsJsonObject().entrySet()
                            .forEach(e -> instance.translations.put(e.getKey(), e.getValue().getAsString())));
                }
            }
        }
        return instance;
    }

    public String m_6834_(String key) {
        return translations.getOrDefault(key, key);
    }
}
