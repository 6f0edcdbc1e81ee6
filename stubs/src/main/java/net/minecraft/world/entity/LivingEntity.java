// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health = getMaxHealth();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    /**
     * Fixed at 20 here; the game reads the max-health attribute.
     */
    public final float getMaxHealth() {
        return 20;
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    public void heal(float amount) {
        if (!isDeadOrDying()) {
            setHealth(health + amount);
            System.out.println("[player] " + getName().getString() + " healed " + amount + " health " + health + "/20");
        }
    }

    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        // Takes off the full amount; the game first applies invulnerability frames, armour and
        // other reductions.
        setHealth(health - amount);
        final var type = registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getKey(source.type());
        System.out.println("[hurt] " + getName().getString() + " took " + amount + " (" + type + ") health " + health + "/20");
        if (this instanceof Player) {
            level().playSound(null, getX(), getY(), getZ(), SoundEvents.PLAYER_HURT, SoundSource.PLAYERS, 1f, 1f);
        }
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        // The event is posted but a cancel is ignored; NeoForge's own hook stops the death when
        // cancelled.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        System.out.println("[death] " + source.getLocalizedDeathMessage(this).getString());
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any instance of the same effect; the game merges them, keeping the stronger or
        // longer one.
        activeEffects.put(effect.getEffect(), effect);
        System.out.println("[effect] " + getName().getString() + " + " + effectId(effect) + " amplifier " + effect.getAmplifier()
                + " duration " + (effect.isInfiniteDuration() ? "infinite" : effect.getDuration()));
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        final var removed = activeEffects.remove(effect);
        if (removed != null) {
            onEffectRemoved(removed);
        }
        return removed != null;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean removeAllEffects() {
        final var removed = List.copyOf(activeEffects.values());
        activeEffects.clear();
        removed.forEach(this::onEffectRemoved);
        return !removed.isEmpty();
    }

    public void tick() {
        for (final var effect : List.copyOf(activeEffects.values())) {
            if (!effect.tick(this, () -> {}) && activeEffects.remove(effect.getEffect(), effect)) {
                onEffectRemoved(effect);
            }
        }
    }

    private void onEffectRemoved(MobEffectInstance effect) {
        System.out.println("[effect] " + getName().getString() + " - " + effectId(effect));
    }

    protected static String effectId(MobEffectInstance effect) {
        return String.valueOf(BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()));
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
        final var effects = new ListTag();
        activeEffects.values().forEach(it -> effects.add(it.save()));
        tag.put("active_effects", effects);
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        setHealth(tag.getFloat("Health"));
        final var effects = tag.getList("active_effects", Tag.TAG_COMPOUND);
        for (int i = 0; i < effects.size(); i++) {
            final var effect = MobEffectInstance.load(effects.getCompound(i));
            if (effect != null) {
                activeEffects.put(effect.getEffect(), effect);
            }
        }
    }
}
