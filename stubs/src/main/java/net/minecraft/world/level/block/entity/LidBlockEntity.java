// Stand-in for the game's (Minecraft 1.21.1) LidBlockEntity.
package net.minecraft.world.level.block.entity;

public interface LidBlockEntity {
    float getOpenNess(float partialTicks);
}
