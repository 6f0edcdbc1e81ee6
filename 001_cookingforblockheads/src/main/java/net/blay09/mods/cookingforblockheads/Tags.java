package net.blay09.mods.cookingforblockheads;

/**
 * Holds the mod's version string.
 */
public class Tags {

    /**
     * Utility class — not instantiable.
     */
    private Tags() {}

    /** The current mod version. */
    public static final String VERSION = "1.4.13-GTNH";
}
