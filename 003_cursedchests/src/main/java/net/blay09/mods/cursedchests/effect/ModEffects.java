/*
 * Registers fourteen harmful mob effects for the curses and keeps each one in a public static
 * field so other code can apply or compare against it. Each registration passes a factory lambda
 * that both builds the effect and assigns it to its field as a side effect. The fields stay null
 * until those factories run, so code that reads them before registration has happened sees null.
 */
package net.blay09.mods.cursedchests.effect;

import net.blay09.mods.balm.api.BalmRegistries;
import net.blay09.mods.cursedchests.CursedChests;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ModEffects {

    /**
     * Set only by the matching factory in initialize; reading these before registration yields
     * null.
     */
    public static MobEffect CURSE_OF_MODESTY;
    public static MobEffect CURSE_OF_THE_JUMPER;
    public static MobEffect CURSE_OF_THE_RUNNER;
    public static MobEffect CURSE_OF_THE_SWIMMER;
    public static MobEffect CURSE_OF_THE_CLIMBER;
    public static MobEffect CURSE_OF_THE_WOUNDED;
    public static MobEffect CURSE_OF_THIRST;
    public static MobEffect CURSE_OF_HUNGER;
    public static MobEffect CURSE_OF_FAILURE;
    public static MobEffect CURSE_OF_PAIN;
    public static MobEffect CURSE_OF_DEATH;
    public static MobEffect CURSE_OF_COLLECTING;
    public static MobEffect CURSE_OF_KILLING;
    public static MobEffect CURSE_OF_MINING;

    /**
     * All fourteen calls use the same pattern: the registry type, a factory that ignores its
     * identifier argument, and a namespaced id from CursedChests.id. Each id should match the
     * field it fills, because other code looks effects up through these fields rather than by id.
     * Adding a curse effect means adding a field and a matching line here.
     */
    public static void initialize(BalmRegistries registry) {
        // The second constructor argument is a hex RGB display color, so 0x9C9C9C has equal red,
        // green and blue parts of 0x9C and gives a neutral gray.
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_MODESTY = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x9C9C9C), CursedChests.id("curse_of_modesty"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_THE_JUMPER = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x7FD1A0), CursedChests.id("curse_of_the_jumper"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_THE_RUNNER = new CustomMobEffect(MobEffectCategory.HARMFUL, 0xFFA500), CursedChests.id("curse_of_the_runner"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_THE_SWIMMER = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x3CA7FF), CursedChests.id("curse_of_the_swimmer"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_THE_CLIMBER = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x6B8E23), CursedChests.id("curse_of_the_climber"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_THE_WOUNDED = new CustomMobEffect(MobEffectCategory.HARMFUL, 0xCC3333), CursedChests.id("curse_of_the_wounded"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_THIRST = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x1E90FF), CursedChests.id("curse_of_thirst"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_HUNGER = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x556B2F), CursedChests.id("curse_of_hunger"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_FAILURE = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x4B0082), CursedChests.id("curse_of_failure"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_PAIN = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x8B0000), CursedChests.id("curse_of_pain"));
        // A color of 0x000000 has every channel at zero, so this effect's color is pure black.
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_DEATH = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x000000), CursedChests.id("curse_of_death"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_COLLECTING = new CustomMobEffect(MobEffectCategory.HARMFUL, 0xAA66FF), CursedChests.id("curse_of_collecting"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_KILLING = new CustomMobEffect(MobEffectCategory.HARMFUL, 0xFF4444), CursedChests.id("curse_of_killing"));
        registry.register(BuiltInRegistries.MOB_EFFECT, identifier -> CURSE_OF_MINING = new CustomMobEffect(MobEffectCategory.HARMFUL, 0x66CC66), CursedChests.id("curse_of_mining"));
    }
}
