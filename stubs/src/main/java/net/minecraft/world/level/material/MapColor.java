// Stand-in for the game's MapColor.
package net.minecraft.world.level.material;

/**
 * These hold no id or colour value.
 */
public final class MapColor {
    public static final MapColor WOOD = new MapColor();
    public static final MapColor METAL = new MapColor();
    public static final MapColor COLOR_ORANGE = new MapColor();
    public static final MapColor COLOR_BLACK = new MapColor();
    public static final MapColor GOLD = new MapColor();
    public static final MapColor DIAMOND = new MapColor();
}
