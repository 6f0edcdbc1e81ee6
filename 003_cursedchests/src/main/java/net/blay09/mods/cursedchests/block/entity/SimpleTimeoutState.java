/*
 * Timeout state whose enter, exit and timeout behavior come from lambdas set through chainable
 * setters, so no subclass is needed. Each hook gets the context and this state; unset hooks are
 * skipped.
 */
package net.blay09.mods.cursedchests.block.entity;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;

public class SimpleTimeoutState<T> extends TimeoutState<T> {

    protected BiConsumer<T, TimeoutState<T>> callback;
    protected BiConsumer<T, TimeoutState<T>> onEnter;
    protected BiConsumer<T, TimeoutState<T>> onExit;

    public SimpleTimeoutState(ResourceLocation id, int duration) {
        super(id, duration);
    }

    @Override
    public void enter(T context) {
        if (onEnter != null) {
            onEnter.accept(context, this);
        }
    }

    @Override
    public void exit(T context) {
        if (onExit != null) {
            onExit.accept(context, this);
        }
    }

    /**
     * Called once by the inherited tick, on the tick where ticksPassed reaches the duration.
     */
    @Override
    public void timeout(T context) {
        if (callback != null) {
            callback.accept(context, this);
        }
    }

    /**
     * Each setter replaces any earlier hook and returns this for chaining.
     */
    public SimpleTimeoutState<T> onTimeout(BiConsumer<T, TimeoutState<T>> callback) {
        this.callback = callback;
        return this;
    }

    public SimpleTimeoutState<T> onEnter(BiConsumer<T, TimeoutState<T>> onEnter) {
        this.onEnter = onEnter;
        return this;
    }

    public SimpleTimeoutState<T> onExit(BiConsumer<T, TimeoutState<T>> onExit) {
        this.onExit = onExit;
        return this;
    }
}
