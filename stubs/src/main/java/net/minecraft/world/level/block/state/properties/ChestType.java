// Stand-in for the game's (Minecraft 1.21.1) ChestType: single chest or one half of a double chest.
package net.minecraft.world.level.block.state.properties;

public enum ChestType {
    SINGLE,
    LEFT,
    RIGHT
}
