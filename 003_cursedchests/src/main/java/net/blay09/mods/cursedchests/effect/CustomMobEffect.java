/*
 * Lets mob effects be built from just a category and a display color, adding no behavior.
 */
package net.blay09.mods.cursedchests.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CustomMobEffect extends MobEffect {
    public CustomMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
