// Stand-in for the game's (Minecraft 1.21.1) Mob: a plain living mob for the killable vanilla types, without AI.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
