// Stand-in for the game's (Minecraft 1.21.1) Fluids: empty and water.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid WATER = new Fluid();
}
