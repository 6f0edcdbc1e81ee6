// Stand-in for the game's (Minecraft 1.21.1) WeightedEntry.
package net.minecraft.util.random;

public interface WeightedEntry {
    Weight getWeight();
}
