/*
 * Describes how long a curse lasts as one of three kinds plus a tick range. It can be read from
 * data through a map codec or from packets, and is turned into a concrete tick count when a curse
 * is rolled.
 */
package net.blay09.mods.cursedchests.curse;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public record CurseDuration(Type type, int minTicks, int maxTicks) {

    public enum Type implements StringRepresentable {
        INFINITE, CONSTANT, UNIFORM;

        public static final Codec<Type> CODEC = StringRepresentable.fromEnum(Type::values);

        @Override
        public String getSerializedName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * A shared never-ending duration; asTicks ignores its min and max.
     */
    public static final CurseDuration INFINITE = new CurseDuration(Type.INFINITE, 0, 0);

    /**
     * A missing "min" or "max" falls back to 0, so {"type":"uniform"} always rolls 0 ticks.
     */
    public static final MapCodec<CurseDuration> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Type.CODEC.fieldOf("type").forGetter(CurseDuration::type),
            Codec.INT.optionalFieldOf("min", 0).forGetter(CurseDuration::minTicks),
            Codec.INT.optionalFieldOf("max", 0).forGetter(CurseDuration::maxTicks)
    ).apply(instance, CurseDuration::new));

    /**
     * Reads in exactly the order toNetwork writes: enum, then min, then max.
     */
    public static CurseDuration fromNetwork(FriendlyByteBuf buf) {
        Type type = buf.readEnum(Type.class);
        int min = buf.readVarInt();
        int max = buf.readVarInt();
        return new CurseDuration(type, min, max);
    }

    public void toNetwork(FriendlyByteBuf buf) {
        buf.writeEnum(type);
        buf.writeVarInt(minTicks);
        buf.writeVarInt(maxTicks);
    }

    private static CurseDuration of(int ticks) {
        return new CurseDuration(Type.CONSTANT, ticks, ticks);
    }

    public int asTicks(RandomSource randomSource) {
        return switch (type) {
            // -1 marks a duration with no end.
            case INFINITE -> -1;
            // A negative constant is clamped to 0.
            case CONSTANT -> Math.max(0, minTicks);
            case UNIFORM -> {
                // A reversed range such as min 40, max 20 is swapped to 20..40. The upper bound of
                // nextInt is exclusive, hence max + 1, so the roll gives 20 to 40 inclusive.
                int min = Math.min(minTicks, maxTicks);
                int max = Math.max(minTicks, maxTicks);
                yield randomSource.nextInt(min, max + 1);
            }
        };
    }
}
