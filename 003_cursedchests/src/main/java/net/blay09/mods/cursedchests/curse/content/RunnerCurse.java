/*
 * Curse config decoded from data. Through createInstance it starts a RunnerCurseInstance at
 * amplifier 0, with a tick count rolled once from duration.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.curse.CurseDuration;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public record RunnerCurse(NumberProvider baseDamage, int interval, int maxAmplifier, CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("runner");
    /**
     * baseDamage and maxAmplifier are required, and interval defaults to 20 ticks. duration falls
     * back to CurseDuration.INFINITE when it does not decode, and tethered defaults to true. The
     * field order matches the record components, because apply passes them by position.
     */
    public static final MapCodec<RunnerCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(NumberProvider.CODEC.fieldOf("baseDamage").forGetter(RunnerCurse::baseDamage), Codec.INT.optionalFieldOf("interval", 20).forGetter(RunnerCurse::interval), Codec.INT.fieldOf("maxAmplifier").forGetter(RunnerCurse::maxAmplifier), CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(RunnerCurse::duration), Codec.BOOL.optionalFieldOf("tethered", true).forGetter(RunnerCurse::tethered)).apply(instance, RunnerCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        return new RunnerCurseInstance(baseDamage, interval, 0, maxAmplifier, duration.asTicks(random), tethered);
    }
}
