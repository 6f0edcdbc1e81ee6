/*
 * Counts ticks up to a fixed duration, reporting progress each tick and calling timeout() once on
 * the tick the count reaches it; afterwards it stops counting and isComplete() stays true, which
 * Builder.timeout() checks. Subclasses hook in through tick(context, progress) and timeout().
 */
package net.blay09.mods.cursedchests.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class TimeoutState<T> implements StateMachineState<T> {

    protected final ResourceLocation id;
    protected int duration;
    protected int ticksPassed;
    /**
     * When set, save() also writes the duration; load() restores it whenever the key is present.
     */
    protected boolean persistDuration;

    public TimeoutState(ResourceLocation id, int duration) {
        this.id = id;
        this.duration = duration;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public final void tick(T context) {
        // With a duration of zero or less this guard fails at once, so no callback runs, yet
        // isComplete() is already true.
        if (ticksPassed < duration) {
            ticksPassed++;
            tick(context, duration > 0 ? (float) ticksPassed / (float) duration : 0f);
            if (ticksPassed >= duration) {
                timeout(context);
            }
        }
    }

    public void tick(T context, float progress) {

    }

    public void timeout(T context) {

    }

    public int getDuration() {
        return duration;
    }

    public int getTicksPassed() {
        return ticksPassed;
    }

    public boolean isComplete() {
        return ticksPassed >= duration;
    }

    public static <TContext> boolean shouldTransition(TContext context, TimeoutState<TContext> state) {
        return state.isComplete();
    }

    @Override
    public void save(CompoundTag tag) {
        tag.putInt("TicksPassed", ticksPassed);
        if (persistDuration) {
            tag.putInt("Duration", duration);
        }
    }

    @Override
    public void load(CompoundTag tag) {
        ticksPassed = tag.getInt("TicksPassed");
        if (tag.contains("Duration")) {
            duration = tag.getInt("Duration");
        }
    }
}
