// Stand-in for DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final RegistryAccess registryAccess;

    public DamageSources(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    /**
     * Looks the damage type up on every call and throws if it is not registered; the game builds
     * its fixed sources once.
     */
    private DamageSource source(String type, Entity entity) {
        var key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(type));
        return new DamageSource(registryAccess.registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key), entity);
    }

    public DamageSource generic() {
        return source("generic", null);
    }

    public DamageSource genericKill() {
        return source("generic_kill", null);
    }

    public DamageSource playerAttack(Player player) {
        return source("player_attack", player);
    }
}
