// Stand-in for FML's mixin launch: a -javaagent.
package net.neoforged.fml.loading.mixin;

import java.lang.instrument.Instrumentation;
import java.util.Collections;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class MixinAgent {

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (var url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (var in = url.openStream()) {
                var table = "";
                // Lines are matched as text, not parsed as TOML as in FML: only a config = "..."
                // line inside a [[mixins]] table adds a config.
                for (var line : new String(in.readAllBytes()).lines().map(String::trim).toList()) {
                    if (line.startsWith("[")) {
                        table = line;
                    } else if (table.equals("[[mixins]]") && line.matches("config\\s*=\\s*\".*\"")) {
                        Mixins.addConfiguration(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                    }
                }
            }
        }
        ((FMLMixinService) MixinService.getService()).start(instrumentation);
    }
}
