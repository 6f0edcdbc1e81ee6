// Stand-in for the game's ChestType.
package net.minecraft.world.level.block.state.properties;

public enum ChestType {
    SINGLE
}
