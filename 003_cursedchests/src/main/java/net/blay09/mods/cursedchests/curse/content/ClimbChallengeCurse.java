package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.curse.CurseDuration;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Definition of a climb challenge: climb a number of blocks above where the curse began before the
 * duration runs out. When absent, duration defaults to INFINITE.
 */
public record ClimbChallengeCurse(NumberProvider height, CurseDuration duration) implements Curse {

    public static final ResourceLocation ID = CursedChests.id("climb");
    public static final MapCodec<ClimbChallengeCurse> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            NumberProvider.CODEC.fieldOf("height").forGetter(ClimbChallengeCurse::height),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(ClimbChallengeCurse::duration)
    ).apply(it, ClimbChallengeCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource randomSource) {
        // The height is rolled once per instance. The target is set when the curse activates. The
        // instance is never tethered.
        return new ClimberCurseInstance(height.getInt(randomSource), 0f, duration.asTicks(randomSource));
    }
}
