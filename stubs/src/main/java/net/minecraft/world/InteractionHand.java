// Stand-in for the game's (Minecraft 1.21.1) InteractionHand.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
