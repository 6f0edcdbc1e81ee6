/*
 * Counts the ticks it receives, with no limit, and saves and restores that count. Its enter and
 * exit do nothing, so the count keeps rising across visits unless load() replaces it.
 */
package net.blay09.mods.cursedchests.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class TimedState<T> implements StateMachineState<T> {

    private final ResourceLocation id;
    private int ticksPassed;

    public TimedState(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public void tick(T context) {
        ticksPassed++;
    }

    public int getTicksPassed() {
        return ticksPassed;
    }

    @Override
    public void save(CompoundTag tag) {
        tag.putInt("TicksPassed", ticksPassed);
    }

    @Override
    public void load(CompoundTag tag) {
        ticksPassed = tag.getInt("TicksPassed");
    }
}
