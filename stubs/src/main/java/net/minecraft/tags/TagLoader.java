// Stand-in for TagLoader.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TagLoader {
    public static <T> void loadTags(ResourceManager resourceManager, Registry<T> registry) {
        var dir = "tags/" + registry.key().location().getPath();
        Map<ResourceLocation, List<String>> raw = new TreeMap<>();
        FileToIdConverter.json(dir).forEachJson(resourceManager, (id, json) -> raw.put(id, json.getAsJsonObject().getAsJsonArray("values").asList()
                .stream().map(it -> it.isJsonObject() ? it.getAsJsonObject().get("id").getAsString() : it.getAsString()).toList()));
        Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
        raw.keySet().forEach(id -> {
            List<Holder<T>> holders = List.copyOf(resolve(id, raw, registry, new LinkedHashSet<>()));
            tags.put(TagKey.create(registry.key(), id), holders);
            System.out.println("[data] " + dir + " " + id + " (" + holders.size() + ")");
        });
        registry.bindTags(tags);
    }

    private static <T> Set<Holder<T>> resolve(ResourceLocation id, Map<ResourceLocation, List<String>> raw, Registry<T> registry, Set<ResourceLocation> seen) {
        Set<Holder<T>> out = new LinkedHashSet<>();
        if (!seen.add(id)) {
            return out;
        }
        for (String value : raw.getOrDefault(id, List.of())) {
            var ref = ResourceLocation.tryParse(value.replaceFirst("^#", ""));
            if (ref != null && value.startsWith("#")) {
                out.addAll(resolve(ref, raw, registry, seen));
            } else if (ref != null && registry.getHolder(ref).isPresent()) {
                out.add(registry.getHolder(ref).get());
            } else {
                // Only this entry is dropped; the game drops the whole tag.
                System.out.println("[error] tag " + id + ": unknown entry " + value);
            }
        }
        return out;
    }
}
