// Stand-in for the game's (Minecraft 1.21.1) WeightedRandom: picks an entry by weight.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class WeightedRandom {
    // Empty when there are no entries or their total weight is 0.
    public static <T extends WeightedEntry> Optional<T> getRandomItem(RandomSource random, List<T> entries) {
        int total = 0;
        for (T entry : entries) {
            total += entry.getWeight().asInt();
        }
        if (total <= 0) {
            return Optional.empty();
        }
        int roll = random.nextInt(total);
        for (T entry : entries) {
            roll -= entry.getWeight().asInt();
            if (roll < 0) {
                return Optional.of(entry);
            }
        }
        return Optional.empty();
    }
}
