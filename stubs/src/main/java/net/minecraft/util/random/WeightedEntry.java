// Stand-in for WeightedEntry.
package net.minecraft.util.random;

public interface WeightedEntry {
    Weight getWeight();
}
