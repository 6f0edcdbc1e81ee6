// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random;
    private boolean removed, sprinting;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Drawn from the level's seeded random, so a run with --seed repeats itself.
        this.random = RandomSource.create(level.random.nextLong());
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID getUUID() {
        return uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public RandomSource getRandom() {
        return random;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        // Only sets the flag; the game also removes the entity from its level.
        removed = true;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isInWater() {
        // Checks the fluid in the block holding the position; the game reads a flag refreshed each
        // tick.
        return level.getFluidState(BlockPos.containing(x, y, z)).is(Fluids.WATER);
    }

    public Component getName() {
        return type.getDescription();
    }

    // No rotation: yaw 0 faces south.
    public Direction getDirection() {
        return Direction.SOUTH;
    }

    public Component getDisplayName() {
        return getName();
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }
}
