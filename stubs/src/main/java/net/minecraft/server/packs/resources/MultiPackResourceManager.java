// Stand-in for MultiPackResourceManager.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {
    private final List<Path> roots = new ArrayList<>();

    public MultiPackResourceManager(String rootDir, List<Path> extraPackDirs) {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(rootDir))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        // opened before
                    }
                }
                roots.add(Path.of(uri));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // Pack folders come after classpath roots, so their files replace same-id ones in
        // listResources.
        extraPackDirs.stream().map(dir -> dir.resolve(rootDir)).filter(Files::isDirectory).forEach(roots::add);
    }

    @Override
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        for (Path root : roots) {
            // Every call walks each root on disk again; nothing is cached.
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(Files::isRegularFile).forEach(file -> {
                    var id = ResourceLocation.tryParse(root.relativize(file).toString().replace('\\', '/').replaceFirst("/", ":"));
                    if (id != null && id.getPath().startsWith(path + "/") && filter.test(id)) {
                        found.put(id, new Resource(file));
                    }
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
