/*
 * Describes the wounded curse as data: a duration and a tethered flag. CODEC falls back to
 * CurseDuration.INFINITE when duration is absent or unreadable, and to true when tethered is
 * absent. createInstance turns this description into a WoundedCurseInstance with a concrete tick
 * count.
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

public record WoundedCurse(CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("wounded");
    public static final MapCodec<WoundedCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(WoundedCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(WoundedCurse::tethered)
    ).apply(instance, WoundedCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // The duration is rolled from the random source on each call, so instances made from the
        // same curse can get different tick counts.
        return new WoundedCurseInstance(duration.asTicks(random), tethered);
    }
}
