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

/**
 * Curse definition triggered by eating. tethered defaults to true when missing, and duration falls
 * back to INFINITE when missing or undecodable.
 */
public record HungerCurse(NumberProvider baseDamage, int maxAmplifier, CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("hunger");
    public static final MapCodec<HungerCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            NumberProvider.CODEC.fieldOf("baseDamage").forGetter(HungerCurse::baseDamage),
            Codec.INT.fieldOf("maxAmplifier").forGetter(HungerCurse::maxAmplifier),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(HungerCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(HungerCurse::tethered)
    ).apply(instance, HungerCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // Every new instance starts at amplifier 0, so maxAmplifier meals deal damage before
        // failUnlocking is called.
        return new HungerCurseInstance(baseDamage, 0, maxAmplifier, duration.asTicks(random), tethered);
    }
}
