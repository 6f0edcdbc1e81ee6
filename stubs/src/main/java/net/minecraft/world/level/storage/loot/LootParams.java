// Stand-in for LootParams.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LootParams {
    private final ServerLevel level;

    /**
     * Entity and origin are dropped, unlike the game.
     */
    public LootParams(ServerLevel level, Entity thisEntity, Vec3 origin) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }
}
