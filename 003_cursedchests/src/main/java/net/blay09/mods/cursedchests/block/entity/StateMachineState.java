package net.blay09.mods.cursedchests.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/**
 * An individual state inside a state machine.
 * @param <T> The shared state context type.
 */
public interface StateMachineState<T> {
    ResourceLocation getId();

    /**
     * Called at once after a transition, or on the next tick after setState.
     */
    default void enter(T context) {}

    default void exit(T context) {}

    default void tick(T context) {}

    /**
     * The machine only calls save while this state is current or isAlwaysPersistent() returns
     * true.
     */
    default void save(CompoundTag tag) {}

    default void load(CompoundTag tag) {}

    /**
     * Whether to keep this state's serialized data after transitioning to another state.
     * Generally, it is recommended to reset state data once it is no longer active, so returning false here is the default.
     * This can be used to store cross-state metadata.
     */
    default boolean isAlwaysPersistent() {
        return false;
    }
}
