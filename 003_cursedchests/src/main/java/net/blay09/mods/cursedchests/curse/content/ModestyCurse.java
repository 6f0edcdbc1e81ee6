/*
 * Configuration for the modesty curse, decoded through CODEC; createInstance turns it into a
 * ModestyCurseInstance whose duration is sampled once into a tick count.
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

public record ModestyCurse(NumberProvider baseDamage, int interval, int maxAmplifier, CurseDuration duration, boolean tethered) implements Curse {

    public static final ResourceLocation ID = CursedChests.id("modesty");
    /**
     * When absent, interval defaults to 20, duration to infinite and tethered to true; baseDamage
     * and maxAmplifier are required.
     */
    public static final MapCodec<ModestyCurse> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            NumberProvider.CODEC.fieldOf("baseDamage").forGetter(ModestyCurse::baseDamage),
            Codec.INT.optionalFieldOf("interval", 20).forGetter(ModestyCurse::interval),
            Codec.INT.fieldOf("maxAmplifier").forGetter(ModestyCurse::maxAmplifier),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(ModestyCurse::duration),
            Codec.BOOL.optionalFieldOf("tethered", true).forGetter(ModestyCurse::tethered)
    ).apply(it, ModestyCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource random) {
        // The argument order differs from the jumper curse: the literal 0 comes third, before
        // maxAmplifier, and it must line up with the ModestyCurseInstance constructor's own
        // parameter order.
        return new ModestyCurseInstance(baseDamage, interval, 0, maxAmplifier, duration.asTicks(random), tethered);
    }
}
