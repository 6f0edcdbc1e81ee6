// Stand-in for the game's (Minecraft 1.21.1) TagLoader: reads tags/<registry>/**.json and binds them to the holders.
package net.minecraft.tags;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TagLoader {
    // "values" holds element ids and "#tag" references; an entry may also be {"id": ..., "required": false}.
    public static <T> void loadTags(ResourceManager resourceManager, Registry<T> registry) {
        final var dir = "tags/" + registry.key().location().getPath();
        final var files = FileToIdConverter.json(dir);
        final Map<ResourceLocation, List<String>> raw = new HashMap<>();
        files.listMatchingResources(resourceManager).forEach((file, resource) -> {
            final var id = files.fileToId(file);
            try (Reader reader = resource.openAsReader()) {
                final List<String> values = new ArrayList<>();
                for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                    values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                }
                raw.put(id, values);
            } catch (Exception e) {
                System.out.println("[error] " + dir + " " + id + ": " + e.getMessage());
            }
        });
        final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
        raw.keySet().stream().sorted().forEach(id -> {
            final List<Holder<T>> holders = List.copyOf(resolve(id, raw, registry, new HashSet<>()));
            tags.put(TagKey.create(registry.key(), id), holders);
            System.out.println("[data] " + dir + " " + id + " (" + holders.size() + ")");
        });
        registry.bindTags(tags);
    }

    private static <T> Set<Holder<T>> resolve(ResourceLocation id, Map<ResourceLocation, List<String>> raw, Registry<T> registry, Set<ResourceLocation> seen) {
        final Set<Holder<T>> out = new LinkedHashSet<>();
        if (!seen.add(id)) {
            return out;
        }
        for (String value : raw.getOrDefault(id, List.of())) {
            final var ref = ResourceLocation.tryParse(value.startsWith("#") ? value.substring(1) : value);
            if (ref != null && value.startsWith("#")) {
                out.addAll(resolve(ref, raw, registry, seen));
            } else if (ref != null && registry.getHolder(ref).isPresent()) {
                out.add(registry.getHolder(ref).get());
            } else {
                System.out.println("[error] tag " + id + ": unknown entry " + value);
            }
        }
        return out;
    }
}
