/*
 * Turns a data entry into a failure curse. CODEC reads the duration and the tethered flag, and
 * createInstance builds a FailureCurseInstance from them, with the duration rolled into ticks
 * using the given random source.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.curse.CurseDuration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Curse definition whose instance fails the unlock when its time runs out. duration falls back to
 * INFINITE and tethered to true.
 */
public record FailureCurse(CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("failure");
    /**
     * orElse on duration also covers a value that fails to decode, while tethered falls back only
     * when the field is missing.
     */
    public static final MapCodec<FailureCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(FailureCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(FailureCurse::tethered)
    ).apply(instance, FailureCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // The tick count is rolled here, once for each new instance.
        return new FailureCurseInstance(duration.asTicks(random), tethered);
    }
}
