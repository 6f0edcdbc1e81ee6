/*
 * Holds one running effect curse. The configured effect and amplifier go to the base class through
 * getMobEffect and getMobEffectAmplifier. CODEC writes these together with the ticks left and the
 * tether flag, then rebuilds the instance through the constructor, so a saved curse keeps both its
 * effect and its remaining time.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

/**
 * Instance of the effect curse. It does nothing beyond keeping its configured effect applied,
 * which DefaultCurseInstance does.
 */
public class EffectCurseInstance extends DefaultCurseInstance {
    /**
     * The effect and amplifier must be stored, because id() returns the same EffectCurse.ID for
     * every effect and cannot tell them apart.
     */
    public static final MapCodec<EffectCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.MOB_EFFECT.byNameCodec().fieldOf("effect").forGetter(EffectCurseInstance::getMobEffect),
            Codec.INT.fieldOf("amplifier").forGetter(EffectCurseInstance::getMobEffectAmplifier),
            Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft),
            Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered)
    ).apply(instance, EffectCurseInstance::new));

    /**
     * Comes from the definition, unlike the fixed ModEffects entries that the other curse
     * instances return.
     */
    private final MobEffect effect;
    private final int amplifier;

    public EffectCurseInstance(MobEffect effect, int amplifier, int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
        this.effect = effect;
        this.amplifier = amplifier;
    }

    @Override
    public ResourceLocation id() {
        return EffectCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return effect;
    }

    /**
     * Overrides the base amplifier, so the configured level is applied.
     */
    @Override
    public int getMobEffectAmplifier() {
        return amplifier;
    }
}
