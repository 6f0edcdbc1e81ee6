// Stand-in for the game's (Minecraft 1.21.1) MobEffect: category and color (effect ticks not simulated).
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public String getDescriptionId() {
        return BuiltInRegistries.MOB_EFFECT.getKey(this).toLanguageKey("effect");
    }
}
