// Stand-in for WeightedRandom.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class WeightedRandom {
    public static <T extends WeightedEntry> Optional<T> getRandomItem(RandomSource random, List<T> entries) {
        int total = entries.stream().mapToInt(entry -> entry.getWeight().asInt()).sum();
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
