/*
 * Curse config decoded from data. Through createInstance it starts a ThirstCurseInstance at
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

public record ThirstCurse(NumberProvider baseDamage, int maxAmplifier, CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("thirst");
    /**
     * There is no interval field. baseDamage and maxAmplifier are required, duration falls back to
     * CurseDuration.INFINITE when it does not decode, and tethered defaults to true.
     */
    public static final MapCodec<ThirstCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(NumberProvider.CODEC.fieldOf("baseDamage").forGetter(ThirstCurse::baseDamage), Codec.INT.fieldOf("maxAmplifier").forGetter(ThirstCurse::maxAmplifier), CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(ThirstCurse::duration), Codec.BOOL.optionalFieldOf("tethered", true).forGetter(ThirstCurse::tethered)).apply(instance, ThirstCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        return new ThirstCurseInstance(baseDamage, 0, maxAmplifier, duration.asTicks(random), tethered);
    }
}
