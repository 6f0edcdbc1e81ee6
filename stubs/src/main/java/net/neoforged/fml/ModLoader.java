// Stand-in for NeoForge's (FML 4) ModLoader: scans mod files with ASM and constructs each @Mod class with its own mod bus.
package net.neoforged.fml;

import java.lang.annotation.ElementType;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforgespi.language.ModFileScanData;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class ModLoader {

    private static final List<IEventBus> modBuses = new ArrayList<>();

    public static void gatherAndInitializeMods() {
        final var loader = ClassLoader.getSystemClassLoader();
        final var mods = new ArrayList<ModFileScanData.AnnotationData>();
        try {
            for (var url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                final var scanData = scan(root(url));
                ModList.get().getAllScanData().add(scanData);
                scanData.getAnnotations().stream().filter(it -> it.annotationType().equals(Type.getType(Mod.class))).forEach(mods::add);
            }
            // Common entry classes first, then the client-only ones.
            mods.sort(Comparator.comparing(ModLoader::isClientOnly));
            for (var mod : mods) {
                final var bus = BusBuilder.builder().build();
                modBuses.add(bus);
                final var modClass = Class.forName(mod.clazz().getClassName(), true, loader);
                System.out.println("[mods] loaded " + mod.annotationData().get("value") + " (" + modClass.getName() + ")");
                modClass.getConstructor(IEventBus.class).newInstance(bus);
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void postEvent(Event event) {
        for (var bus : modBuses) {
            bus.post(event);
        }
    }

    private static boolean isClientOnly(ModFileScanData.AnnotationData mod) {
        return mod.annotationData().get("dist") instanceof List<?> dist && !dist.contains(Dist.DEDICATED_SERVER.name());
    }

    private static Path root(URL modsToml) throws Exception {
        if (modsToml.getProtocol().equals("jar")) {
            final var jar = Path.of(((JarURLConnection) modsToml.openConnection()).getJarFileURL().toURI());
            return FileSystems.newFileSystem(jar).getPath("/");
        }
        return Path.of(modsToml.toURI()).getParent().getParent();
    }

    // Reads each class's annotations without loading the class.
    private static ModFileScanData scan(Path root) throws Exception {
        final var scanData = new ModFileScanData();
        final List<Path> classFiles;
        try (var files = Files.walk(root)) {
            classFiles = files.filter(it -> it.toString().endsWith(".class")).toList();
        }
        for (var file : classFiles) {
            final var reader = new ClassReader(Files.readAllBytes(file));
            final var clazz = Type.getObjectType(reader.getClassName());
            final var found = new ArrayList<ModFileScanData.AnnotationData>();
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    final var values = new HashMap<String, Object>();
                    found.add(new ModFileScanData.AnnotationData(Type.getType(descriptor), ElementType.TYPE, clazz, clazz.getClassName(), values));
                    return new ValueCollector(values::put);
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            scanData.getAnnotations().addAll(found);
        }
        return scanData;
    }

    // Annotation values: constants as they are, enum constants by name, arrays as lists.
    private static class ValueCollector extends AnnotationVisitor {
        private final BiConsumer<String, Object> sink;

        ValueCollector(BiConsumer<String, Object> sink) {
            super(Opcodes.ASM9);
            this.sink = sink;
        }

        @Override
        public void visit(String name, Object value) {
            sink.accept(name, value);
        }

        @Override
        public void visitEnum(String name, String descriptor, String value) {
            sink.accept(name, value);
        }

        @Override
        public AnnotationVisitor visitArray(String name) {
            final var list = new ArrayList<>();
            sink.accept(name, list);
            return new ValueCollector((unused, value) -> list.add(value));
        }
    }
}
