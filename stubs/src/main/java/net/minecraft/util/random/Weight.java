// Stand-in for Weight.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public class Weight {
    public static final Codec<Weight> CODEC = Codec.INT.flatXmap(
            value -> value > 0 ? DataResult.success(of(value)) : DataResult.error(() -> "Weight must be positive: " + value),
            weight -> DataResult.success(weight.asInt()));

    private final int value;

    private Weight(int value) {
        this.value = value;
    }

    /**
     * Any int is taken here, zero and negatives too; the game's Weight.of checks the value first.
     */
    public static Weight of(int weight) {
        return new Weight(weight);
    }

    public int asInt() {
        return value;
    }
}
