// Stand-in for the game's SoundType.
package net.minecraft.world.level.block;

/**
 * These hold no volume, pitch or sounds.
 */
public class SoundType {
    public static final SoundType WOOD = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType COPPER = new SoundType();
    public static final SoundType NETHERITE_BLOCK = new SoundType();
}
