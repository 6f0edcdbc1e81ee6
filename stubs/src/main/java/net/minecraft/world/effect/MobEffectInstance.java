// Stand-in for MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    /**
     * Drops ambient, visible and showIcon, which the game stores on the instance.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isInfiniteDuration() {
        return duration == -1;
    }

    public boolean tick(LivingEntity entity, Runnable onExpiration) {
        // Only counts down; the game also applies the effect's periodic tick to the entity.
        if (!isInfiniteDuration() && duration > 0) {
            duration--;
        }
        boolean active = isInfiniteDuration() || duration > 0;
        if (!active) {
            onExpiration.run();
        }
        return active;
    }

    public CompoundTag save() {
        var tag = new CompoundTag();
        tag.putString("id", String.valueOf(BuiltInRegistries.MOB_EFFECT.getKey(effect.value())));
        tag.putByte("amplifier", (byte) amplifier);
        tag.putInt("duration", duration);
        return tag;
    }

    public static MobEffectInstance load(CompoundTag tag) {
        var id = ResourceLocation.tryParse(tag.getString("id"));
        return id == null ? null : BuiltInRegistries.MOB_EFFECT.getHolder(id)
                .map(effect -> new MobEffectInstance(effect, tag.getInt("duration"), tag.getByte("amplifier"), false, false, false)).orElse(null);
    }
}
