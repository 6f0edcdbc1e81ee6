// Stand-in for the game's (Minecraft 1.21.1) Language: every assets/<ns>/lang/en_us.json on the classpath, merged.
package net.minecraft.locale;

import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.server.packs.resources.MultiPackResourceManager;

public class Language {
    private static Language instance;

    private final Map<String, String> storage;

    private Language(Map<String, String> storage) {
        this.storage = storage;
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            final Map<String, String> storage = new HashMap<>();
            new MultiPackResourceManager("assets", List.of()).listResources("lang", id -> id.getPath().equals("lang/en_us.json")).forEach((id, resource) -> {
                try (Reader reader = resource.openAsReader()) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> storage.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    System.out.println("[error] lang " + id + ": " + e.getMessage());
                }
            });
            instance = new Language(storage);
        }
        return instance;
    }

    // The key itself when there is no translation.
    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }
}
