// Stand-in for FileToIdConverter.
package net.minecraft.resources;

import java.io.Reader;
import java.util.Map;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class FileToIdConverter {
    private final String prefix;

    private FileToIdConverter(String prefix) {
        this.prefix = prefix;
    }

    public static FileToIdConverter json(String name) {
        return new FileToIdConverter(name);
    }

    public ResourceLocation fileToId(ResourceLocation file) {
        var path = file.getPath();
        return ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path.substring(prefix.length() + 1, path.length() - ".json".length()));
    }

    public Map<ResourceLocation, Resource> listMatchingResources(ResourceManager resourceManager) {
        return resourceManager.listResources(prefix, id -> id.getPath().endsWith(".json"));
    }

    // A file that fails is reported and skipped.
    public void forEachJson(ResourceManager resourceManager, BiConsumer<ResourceLocation, JsonElement> action) {
        listMatchingResources(resourceManager).forEach((file, resource) -> {
            var id = fileToId(file);
            try (Reader reader = resource.openAsReader()) {
                action.accept(id, JsonParser.parseReader(reader));
            } catch (Exception e) {
                System.out.println("[error] " + prefix + " " + id + ": " + e.getMessage());
            }
        });
    }
}
