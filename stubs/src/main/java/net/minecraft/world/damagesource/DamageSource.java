// Stand-in for DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this.type = type;
        this.causingEntity = entity;
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null);
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public DamageType type() {
        return type.value();
    }

    /**
     * Any causing entity selects the .player key here; the game uses .player only for kill credit.
     */
    public Component getLocalizedDeathMessage(LivingEntity entity) {
        var key = "death.attack." + type().msgId();
        return causingEntity != null
                ? Component.translatable(key + ".player", entity.getDisplayName(), causingEntity.getDisplayName())
                : Component.translatable(key, entity.getDisplayName());
    }
}
