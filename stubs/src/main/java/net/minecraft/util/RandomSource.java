// Stand-in for RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public long nextLong() {
                return random.nextLong();
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }
        };
    }

    int nextInt(int bound);

    default int nextInt(int origin, int bound) {
        return origin + nextInt(bound - origin);
    }

    long nextLong();

    float nextFloat();
}
