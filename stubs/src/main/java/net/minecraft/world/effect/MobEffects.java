// Stand-in for the game's (Minecraft 1.21.1) MobEffects: the vanilla effects used here.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", 0x8BAFE0);
    public static final Holder<MobEffect> DIG_SLOWDOWN = register("mining_fatigue", 0x4A4217);
    public static final Holder<MobEffect> CONFUSION = register("nausea", 0x551D4A);
    public static final Holder<MobEffect> BLINDNESS = register("blindness", 0x1F1F23);
    public static final Holder<MobEffect> HUNGER = register("hunger", 0x587653);
    public static final Holder<MobEffect> WEAKNESS = register("weakness", 0x484D48);
    public static final Holder<MobEffect> POISON = register("poison", 0x87A363);
    public static final Holder<MobEffect> WITHER = register("wither", 0x736156);
    public static final Holder<MobEffect> LEVITATION = register("levitation", 0xCEFFFF);
    public static final Holder<MobEffect> DARKNESS = register("darkness", 0x292721);

    private static Holder<MobEffect> register(String name, int color) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name), new MobEffect(MobEffectCategory.HARMFUL, color));
    }
}
