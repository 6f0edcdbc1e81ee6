// Stand-in for the game's (Minecraft 1.21.1) DamageSource: a damage type and the entity that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this.type = type;
        this.causingEntity = entity;
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null);
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    public DamageType type() {
        return type.value();
    }

    public String getMsgId() {
        return type().msgId();
    }

    // death.attack.<message id> with the victim, or ...player with victim and killer when an entity caused it.
    public Component getLocalizedDeathMessage(LivingEntity entity) {
        final var key = "death.attack." + getMsgId();
        return causingEntity != null
                ? Component.translatable(key + ".player", entity.getDisplayName(), causingEntity.getDisplayName())
                : Component.translatable(key, entity.getDisplayName());
    }
}
