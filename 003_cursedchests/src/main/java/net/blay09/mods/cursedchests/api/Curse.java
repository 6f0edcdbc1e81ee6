package net.blay09.mods.cursedchests.api;

import net.minecraft.util.RandomSource;

/**
 * Represents a curse type.
 */
public interface Curse {

    /**
     * This method should return a newly created instance of the curse.
     *
     * @return The new instance of the curse.
     */
    CurseInstance createInstance(RandomSource random);

}
