/*
 * Curse config decoded from data. Through createInstance it starts a SwimmerCurseInstance at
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

public record SwimmerCurse(NumberProvider baseDamage, int interval, int maxAmplifier, CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("swimmer");
    /**
     * baseDamage and maxAmplifier are required, and interval defaults to 20 ticks. duration falls
     * back to CurseDuration.INFINITE when it does not decode, and tethered defaults to true. The
     * field order matches the record components, because apply passes them by position.
     */
    public static final MapCodec<SwimmerCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(NumberProvider.CODEC.fieldOf("baseDamage").forGetter(SwimmerCurse::baseDamage), Codec.INT.optionalFieldOf("interval", 20).forGetter(SwimmerCurse::interval), Codec.INT.fieldOf("maxAmplifier").forGetter(SwimmerCurse::maxAmplifier), CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(SwimmerCurse::duration), Codec.BOOL.optionalFieldOf("tethered", true).forGetter(SwimmerCurse::tethered)).apply(instance, SwimmerCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        return new SwimmerCurseInstance(baseDamage, interval, 0, maxAmplifier, duration.asTicks(random), tethered);
    }
}
