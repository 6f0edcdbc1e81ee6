/*
 * Configuration for the jumper curse, decoded from data through CODEC; createInstance turns it
 * into a fresh JumperCurseInstance for one player.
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

public record JumperCurse(NumberProvider baseDamage, int maximumTicksBetweenJumps, int maxAmplifier, CurseDuration duration, boolean tethered) implements Curse {

    public static final ResourceLocation ID = CursedChests.id("jumper");
    /**
     * Only duration and tethered are optional, and they default to an infinite duration and true;
     * the other three fields must be present.
     */
    public static final MapCodec<JumperCurse> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            NumberProvider.CODEC.fieldOf("baseDamage").forGetter(JumperCurse::baseDamage),
            Codec.INT.fieldOf("maximumTicksBetweenJumps").forGetter(JumperCurse::maximumTicksBetweenJumps),
            Codec.INT.fieldOf("maxAmplifier").forGetter(JumperCurse::maxAmplifier),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(JumperCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(JumperCurse::tethered)
    ).apply(it, JumperCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // The arguments follow the JumperCurseInstance constructor order, with 0 in the amplifier
        // slot. The duration is sampled once here into a fixed tick count, so instances may get
        // different lengths.
        return new JumperCurseInstance(baseDamage, maximumTicksBetweenJumps, maxAmplifier, 0, duration.asTicks(random), tethered);
    }
}
