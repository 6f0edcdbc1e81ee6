// Stand-in for the game's (Minecraft 1.21.1) MultiPackResourceManager: classpath roots, then each pack dir; later packs win.
package net.minecraft.server.packs.resources;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {
    private record Pack(String id, Path root) {
    }

    private final List<Pack> packs = new ArrayList<>();

    // rootDir is "data" or "assets"; a pack dir contributes <dir>/<rootDir>.
    public MultiPackResourceManager(String rootDir, List<Path> extraPackDirs) {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(rootDir))) {
                packs.add(new Pack("classpath", root(url)));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        for (Path dir : extraPackDirs) {
            final var root = dir.resolve(rootDir);
            if (Files.isDirectory(root)) {
                packs.add(new Pack("file/" + dir.getFileName(), root));
            }
        }
    }

    // file: URLs are directories; jar: URLs are opened as zip file systems.
    private static Path root(URL url) throws IOException, URISyntaxException {
        if (!url.getProtocol().equals("jar")) {
            return Path.of(url.toURI());
        }
        final var text = url.toString();
        final int sep = text.indexOf("!/");
        final var jar = URI.create(text.substring(0, sep));
        FileSystem fs;
        try {
            fs = FileSystems.newFileSystem(jar, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            fs = FileSystems.getFileSystem(jar);
        }
        return fs.getPath(text.substring(sep + 1));
    }

    @Override
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        final Map<ResourceLocation, Resource> found = new TreeMap<>();
        for (Pack pack : packs) {
            try (Stream<Path> namespaces = Files.list(pack.root())) {
                for (Path nsDir : namespaces.filter(Files::isDirectory).toList()) {
                    final var ns = nsDir.getFileName().toString().replace("/", "");
                    final var base = nsDir.resolve(path);
                    if (!Files.isDirectory(base)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            final var id = ResourceLocation.tryParse(ns + ":" + nsDir.relativize(file).toString().replace('\\', '/'));
                            if (id != null && filter.test(id)) {
                                found.put(id, new Resource(pack.id(), file));
                            }
                        });
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    @Override
    public Optional<Resource> getResource(ResourceLocation id) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            final var file = packs.get(i).root().resolve(id.getNamespace()).resolve(id.getPath());
            if (Files.isRegularFile(file)) {
                return Optional.of(new Resource(packs.get(i).id(), file));
            }
        }
        return Optional.empty();
    }
}
