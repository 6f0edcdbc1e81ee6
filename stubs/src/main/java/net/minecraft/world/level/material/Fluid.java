// Stand-in for the game's (Minecraft 1.21.1) Fluid: a fluid type with its (single) fluid state.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultFluidState = new FluidState(this);

    public final FluidState defaultFluidState() {
        return defaultFluidState;
    }
}
