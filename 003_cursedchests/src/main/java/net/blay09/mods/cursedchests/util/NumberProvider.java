package net.blay09.mods.cursedchests.util;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;

/**
 * A number read from data: a plain number is a constant, and {"min": a, "max": b} is uniform
 * between a and b. A constant is held as min equal to max.
 */
public record NumberProvider(float min, float max) {

    private static final Codec<NumberProvider> UNIFORM_CODEC = RecordCodecBuilder.create(it -> it.group(
            Codec.FLOAT.fieldOf("min").forGetter(NumberProvider::min),
            Codec.FLOAT.fieldOf("max").forGetter(NumberProvider::max)
    ).apply(it, NumberProvider::new));

    /**
     * A constant is written back as a plain number.
     */
    public static final Codec<NumberProvider> CODEC = Codec.either(Codec.FLOAT, UNIFORM_CODEC).xmap(
            either -> either.map(value -> new NumberProvider(value, value), it -> it),
            it -> it.min == it.max ? Either.left(it.min) : Either.right(it));

    /**
     * A value in [min, max].
     */
    public float getFloat(RandomSource random) {
        return min + random.nextFloat() * (max - min);
    }

    /**
     * An integer from min to max inclusive, both rounded down. A constant gives its own value.
     */
    public int getInt(RandomSource random) {
        final int min = (int) Math.floor(this.min);
        final int max = (int) Math.floor(this.max);
        return min < max ? random.nextInt(min, max + 1) : min;
    }
}
