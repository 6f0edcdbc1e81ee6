/*
 * Curse config decoded from data. Through createInstance it produces a PainCurseInstance that
 * carries the damage provider, a tick count rolled from duration, and the tethered flag.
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

public record PainCurse(NumberProvider damage, CurseDuration duration, boolean tethered) implements Curse {
    public static final ResourceLocation ID = CursedChests.id("pain");
    /**
     * damage is required. duration falls back to CurseDuration.INFINITE when it does not decode,
     * and tethered defaults to true when absent.
     */
    public static final MapCodec<PainCurse> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            NumberProvider.CODEC.fieldOf("damage").forGetter(PainCurse::damage),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(PainCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(PainCurse::tethered)
    ).apply(instance, PainCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // asTicks is rolled once here with the given random, so each instance gets its own tick
        // count.
        return new PainCurseInstance(damage, duration.asTicks(random), tethered);
    }
}
