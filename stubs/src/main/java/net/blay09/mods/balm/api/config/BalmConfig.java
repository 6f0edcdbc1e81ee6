// Stand-in for balm's BalmConfig: a @Config class's public fields kept in <config dir>/<name>-common.toml.
package net.blay09.mods.balm.api.config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.blay09.mods.balm.api.config.reflection.Comment;
import net.blay09.mods.balm.api.config.reflection.Config;
import net.neoforged.fml.loading.FMLPaths;

public class BalmConfig {

    private final Map<Class<?>, Object> activeConfigs = new HashMap<>();

    // Writes the defaults when the file is missing, else reads the values back from it.
    public <T> void registerConfig(Class<T> clazz) {
        try {
            final var config = clazz.getConstructor().newInstance();
            final var file = FMLPaths.CONFIGDIR.get().resolve(clazz.getAnnotation(Config.class).value() + "-common.toml");
            final var fields = new LinkedHashMap<String, Field>();
            Arrays.stream(clazz.getFields()).filter(it -> !Modifier.isStatic(it.getModifiers())).forEach(it -> fields.put(it.getName(), it));
            if (Files.exists(file)) {
                for (var line : Files.readAllLines(file)) {
                    final var parts = line.split("=", 2);
                    final var field = parts.length == 2 && !line.startsWith("#") ? fields.get(parts[0].trim()) : null;
                    if (field != null) {
                        field.set(config, parse(field.getType(), parts[1].trim()));
                    }
                }
            } else {
                final var text = new StringBuilder();
                for (var field : fields.values()) {
                    final var comment = field.getAnnotation(Comment.class);
                    if (comment != null) {
                        text.append("# ").append(comment.value()).append('\n');
                    }
                    text.append(field.getName()).append(" = ").append(format(field.get(config))).append('\n');
                }
                Files.createDirectories(file.getParent());
                Files.writeString(file, text);
            }
            for (var field : fields.values()) {
                System.out.println("[config] " + file.getFileName() + ": " + field.getName() + " = " + format(field.get(config)));
            }
            activeConfigs.put(clazz, config);
        } catch (ReflectiveOperationException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    public <T> T getActiveConfig(Class<T> clazz) {
        return clazz.cast(activeConfigs.get(clazz));
    }

    private static String format(Object value) {
        return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
    }

    private static Object parse(Class<?> type, String text) {
        return switch (type.getName()) {
            case "int" -> Integer.valueOf(text);
            case "long" -> Long.valueOf(text);
            case "double" -> Double.valueOf(text);
            case "float" -> Float.valueOf(text);
            case "boolean" -> Boolean.valueOf(text);
            default -> text.substring(1, text.length() - 1);
        };
    }
}
