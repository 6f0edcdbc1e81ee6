// Stand-in for FML's ModLoader: ASM scan of mod files, one mod bus per @Mod class.
package net.neoforged.fml;

import java.lang.annotation.ElementType;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforgespi.language.ModFileScanData;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {

    private static final List<IEventBus> modBuses = new ArrayList<>();

    // Common entry classes first, then client-only ones.
    public static void gatherAndInitializeMods() {
        try {
            for (var url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
                ModList.get().getAllScanData().add(scan(url));
            }
            // Every @Mod class is constructed whatever its dist; those whose dist leaves out
            // DEDICATED_SERVER only sort last, while FML skips classes whose dist excludes the
            // running side.
            final var mods = ModList.get().getAllScanData().stream().flatMap(it -> it.getAnnotations().stream())
                    .filter(it -> it.annotationType().equals(Type.getType(Mod.class)))
                    .sorted(Comparator.comparing(it -> it.annotationData().get("dist") instanceof List<?> dist && !dist.contains("DEDICATED_SERVER")))
                    .toList();
            for (var mod : mods) {
                final var bus = BusBuilder.builder().build();
                modBuses.add(bus);
                final var modClass = Class.forName(mod.clazz().getClassName());
                System.out.println("[mods] loaded " + mod.annotationData().get("value") + " (" + modClass.getName() + ")");
                // Only a constructor taking just an IEventBus is looked up, whereas NeoForge can
                // also pass the ModContainer and Dist.
                modClass.getConstructor(IEventBus.class).newInstance(bus);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void postEvent(Event event) {
        modBuses.forEach(bus -> bus.post(event));
    }

    private static ModFileScanData scan(URL modsToml) throws Exception {
        final var uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) {
            FileSystems.newFileSystem(uri, Map.of());
        }
        final var scanData = new ModFileScanData();
        try (var files = Files.walk(Path.of(uri).getParent().getParent())) {
            for (var file : (Iterable<Path>) files.filter(it -> it.toString().endsWith(".class"))::iterator) {
                final var node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                final var clazz = Type.getObjectType(node.name);
                for (var annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    final var values = new HashMap<String, Object>();
                    for (var i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                        values.put((String) annotation.values.get(i), value(annotation.values.get(i + 1)));
                    }
                    scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation.desc), ElementType.TYPE, clazz, clazz.getClassName(), values));
                }
            }
        }
        return scanData;
    }

    // Enum constants by name, arrays as lists.
    private static Object value(Object value) {
        return value instanceof String[] constant ? constant[1] : value instanceof List<?> list ? list.stream().map(ModLoader::value).toList() : value;
    }
}
