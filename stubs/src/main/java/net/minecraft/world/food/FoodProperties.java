// Stand-in for the game's (Minecraft 1.21.1) FoodProperties (hunger not simulated).
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation) {
}
