// Stand-in for balm's BalmConfig: <config dir>/<name>-common.toml.
package net.blay09.mods.balm.api.config;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.blay09.mods.balm.api.config.reflection.Comment;
import net.blay09.mods.balm.api.config.reflection.Config;
import net.neoforged.fml.loading.FMLPaths;

public class BalmConfig {

    private static final Gson GSON = new Gson();

    private final Map<Class<?>, Object> activeConfigs = new HashMap<>();

    public <T> void registerConfig(Class<T> clazz) {
        try {
            final var config = clazz.getConstructor().newInstance();
            final var file = FMLPaths.CONFIGDIR.get().resolve(clazz.getAnnotation(Config.class).value() + "-common.toml");
            final var fields = Arrays.stream(clazz.getFields()).filter(it -> !Modifier.isStatic(it.getModifiers())).toList();
            final var exists = Files.exists(file);
            // Each line is read as name = JSON value, with no TOML parser, so tables and TOML-only
            // syntax are not understood; balm on NeoForge reads the file through NeoForge's TOML
            // config instead.
            for (var line : exists ? Files.readAllLines(file) : List.<String>of()) {
                final var parts = line.split("=", 2);
                for (var field : fields) {
                    if (parts.length == 2 && !line.startsWith("#") && parts[0].trim().equals(field.getName())) {
                        field.set(config, GSON.fromJson(parts[1], field.getType()));
                    }
                }
            }
            final var text = new StringBuilder();
            for (var field : fields) {
                final var comment = field.getAnnotation(Comment.class);
                final var property = field.getName() + " = " + GSON.toJson(field.get(config));
                text.append(comment != null ? "# " + comment.value() + "\n" : "").append(property).append('\n');
                System.out.println("[config] " + file.getFileName() + ": " + property);
            }
            if (!exists) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, text);
            }
            activeConfigs.put(clazz, config);
        } catch (ReflectiveOperationException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    public <T> T getActiveConfig(Class<T> clazz) {
        return clazz.cast(activeConfigs.get(clazz));
    }
}
