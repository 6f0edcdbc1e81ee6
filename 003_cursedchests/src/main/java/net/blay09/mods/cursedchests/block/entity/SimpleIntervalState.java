/*
 * Lets an interval state's enter, exit and per-cycle behavior be given as lambdas through
 * chainable setters that return this, so no subclass is needed. Each hook receives the context and
 * this state, and an unset hook is skipped.
 */
package net.blay09.mods.cursedchests.block.entity;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;

public class SimpleIntervalState<T> extends IntervalState<T> {

    /**
     * Run by interval() each time the inherited tick completes a cycle.
     */
    protected BiConsumer<T, SimpleIntervalState<T>> callback;
    protected BiConsumer<T, SimpleIntervalState<T>> onEnter;
    protected BiConsumer<T, SimpleIntervalState<T>> onExit;

    public SimpleIntervalState(ResourceLocation id, int interval) {
        super(id, interval);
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

    @Override
    public void interval(T context) {
        if (callback != null) {
            callback.accept(context, this);
        }
    }

    /**
     * Setting a hook again replaces the previous one rather than adding to it.
     */
    public SimpleIntervalState<T> onInterval(BiConsumer<T, SimpleIntervalState<T>> callback) {
        this.callback = callback;
        return this;
    }

    public SimpleIntervalState<T> onEnter(BiConsumer<T, SimpleIntervalState<T>> onEnter) {
        this.onEnter = onEnter;
        return this;
    }

    public SimpleIntervalState<T> onExit(BiConsumer<T, SimpleIntervalState<T>> onExit) {
        this.onExit = onExit;
        return this;
    }
}
