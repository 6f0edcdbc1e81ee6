/*
 * Turns a data entry into a curse that keeps a chosen mob effect on the player. CODEC resolves the
 * effect by registry id, and createInstance copies the effect, amplifier and tether flag into an
 * EffectCurseInstance. The duration is rolled into ticks.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.curse.CurseDuration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;

/**
 * Curse definition that keeps any mob effect, named by its registry id, on the player. When
 * absent, amplifier defaults to 0, duration to INFINITE and tethered to true.
 */
public record EffectCurse(MobEffect effect, int amplifier, CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("effect");
    /**
     * effect has no default, so an unknown id fails the whole curse. duration uses orElse and so
     * also recovers from a bad value. amplifier and tethered are filled in only when they are
     * absent.
     */
    public static final MapCodec<EffectCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.MOB_EFFECT.byNameCodec().fieldOf("effect").forGetter(EffectCurse::effect),
            Codec.INT.optionalFieldOf("amplifier", 0).forGetter(EffectCurse::amplifier),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(EffectCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(EffectCurse::tethered)
    ).apply(instance, EffectCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // The amplifier is passed unchanged; 0 is the effect's first level.
        return new EffectCurseInstance(effect, amplifier, duration.asTicks(random), tethered);
    }
}
