// Stand-in for Language.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.server.packs.resources.MultiPackResourceManager;

public class Language {
    private static Language instance;

    private final Map<String, String> storage = new HashMap<>();

    /**
     * Merges en_us from every namespace, whereas the game's default reads only the vanilla file.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            FileToIdConverter.json("lang").forEachJson(new MultiPackResourceManager("assets", List.of()), (id, json) -> {
                if (id.getPath().equals("en_us")) {
                    json.getAsJsonObject().entrySet().forEach(e -> instance.storage.put(e.getKey(), e.getValue().getAsString()));
                }
            });
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }
}
