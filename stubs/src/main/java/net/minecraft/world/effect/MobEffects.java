// Stand-in for MobEffects.
package net.minecraft.world.effect;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffects {
    public static void bootstrap() {
        for (String name : List.of("slowness", "mining_fatigue", "nausea", "blindness", "hunger", "weakness", "poison", "wither", "levitation", "darkness")) {
            // All HARMFUL with colour 0; the game gives each effect its own.
            Registry.register(BuiltInRegistries.MOB_EFFECT, name, new MobEffect(MobEffectCategory.HARMFUL, 0));
        }
    }
}
