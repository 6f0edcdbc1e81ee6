package net.blay09.mods.cursedchests.block.entity;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;

/**
 * State that lets you specify enter() and exit() behaviors without needing to implement a new StateMachineState class.
 * {@link #onEnter(BiConsumer)} and {@link #onExit(BiConsumer)} can be chained.
 * @param <T> The shared state context type.
 */
public class SimpleState<T> implements StateMachineState<T> {

    /**
     * The id is the key in the machine's statesById map and in saved data, so it must be unique
     * within one machine.
     */
    protected final ResourceLocation id;
    protected BiConsumer<T, SimpleState<T>> enterCallback;
    protected BiConsumer<T, SimpleState<T>> exitCallback;

    public SimpleState(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    /**
     * Unset callbacks are skipped, so a bare SimpleState does nothing on enter or exit.
     */
    @Override
    public void enter(T context) {
        if (enterCallback != null) {
            enterCallback.accept(context, this);
        }
    }

    @Override
    public void exit(T context) {
        if (exitCallback != null) {
            exitCallback.accept(context, this);
        }
    }

    /**
     * Only one callback per hook; calling this again replaces the earlier one.
     */
    public SimpleState<T> onEnter(BiConsumer<T, SimpleState<T>> callback) {
        this.enterCallback = callback;
        return this;
    }

    public SimpleState<T> onExit(BiConsumer<T, SimpleState<T>> callback) {
        this.exitCallback = callback;
        return this;
    }
}
