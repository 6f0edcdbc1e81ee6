// Stand-in for the game's (Minecraft 1.21.1) LootParams, simplified to the level.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class LootParams {
    private final ServerLevel level;

    public LootParams(ServerLevel level, @Nullable Entity thisEntity, Vec3 origin) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }
}
