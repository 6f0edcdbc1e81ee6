/*
 * Turns a data entry into a death curse. CODEC reads the duration and the tethered flag, and
 * createInstance builds a DeathCurseInstance from them, with the duration rolled into ticks using
 * the given random source.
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
 * Curse definition whose instance kills the player when its time runs out. duration falls back to
 * INFINITE and tethered to true.
 */
public record DeathCurse(CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("death");
    /**
     * The two defaults behave differently. orElse on duration also replaces a value that fails to
     * decode, while optionalFieldOf fills in tethered only when the field is absent.
     */
    public static final MapCodec<DeathCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(DeathCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(DeathCurse::tethered)
    ).apply(instance, DeathCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // The duration becomes a tick count here, once for each new instance.
        return new DeathCurseInstance(duration.asTicks(random), tethered);
    }
}
