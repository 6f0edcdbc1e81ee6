/*
 * Counts ticks and, every interval ticks, fires interval() and restarts the count at zero, passing
 * tick(context, progress) the fraction of the current cycle done. Only the final tick(context)
 * changes the counters. Saved data holds the tick count and completed cycles, plus the interval
 * when persistInterval is set.
 */
package net.blay09.mods.cursedchests.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/**
 * Counts ticks while ticking and calls interval() each time ticksPassed reaches interval, then
 * counts again from zero. Subclasses override tick(context, progress) and interval(context)
 * instead of the final tick(context).
 */
public class IntervalState<T> implements StateMachineState<T> {

    protected final ResourceLocation id;
    protected int interval;
    protected int ticksPassed;
    protected int timesRun;
    /**
     * When true, save() also writes the interval; load() restores it whenever the key is present.
     */
    protected boolean persistInterval;

    public IntervalState(ResourceLocation id, int interval) {
        this.id = id;
        this.interval = interval;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public final void tick(T context) {
        ticksPassed++;
        // Example: with interval 20 the fifth tick gives 5/20 = 0.25 and the last tick of a cycle
        // gives 1.0; an interval of zero or less yields 0, avoiding division by zero.
        tick(context, interval > 0 ? (float) ticksPassed / (float) interval : 0f);
        // With an interval of zero or less this holds every tick, so interval() fires each tick.
        if (ticksPassed >= interval) {
            timesRun++;
            interval(context);
            // The reset comes after the callback, so interval() still sees the full count.
            ticksPassed = 0;
        }
    }

    public void tick(T context, float progress) {

    }

    public void interval(T context) {

    }

    public int getInterval() {
        return interval;
    }

    public int getTimesRun() {
        return timesRun;
    }

    public int getTicksPassed() {
        return ticksPassed;
    }

    public boolean isComplete() {
        return ticksPassed >= interval;
    }

    public static <TContext> boolean shouldTransition(TContext context, TimeoutState<TContext> state) {
        return state.isComplete();
    }

    @Override
    public void save(CompoundTag tag) {
        tag.putInt("TicksPassed", ticksPassed);
        tag.putInt("TimesRun", timesRun);
        if (persistInterval) {
            tag.putInt("Interval", interval);
        }
    }

    @Override
    public void load(CompoundTag tag) {
        ticksPassed = tag.getInt("TicksPassed");
        timesRun = tag.getInt("TimesRun");
        if (tag.contains("Interval")) {
            interval = tag.getInt("Interval");
        }
    }
}
