/*
 * Registers every built-in curse with the type registry. Each entry binds an identifier to the
 * curse class, to the codec for the curse's configured definition and to the codec for its
 * per-player instance state. Until initialize has run, the registry's codecs cannot resolve any of
 * these identifiers, so curse definitions and saved player curse lists naming them cannot be
 * decoded.
 */
package net.blay09.mods.cursedchests.curse;

import net.blay09.mods.cursedchests.curse.content.ClimbChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.ClimberCurseInstance;
import net.blay09.mods.cursedchests.curse.content.CollectChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.CollectChallengeCurseInstance;
import net.blay09.mods.cursedchests.curse.content.DeathCurse;
import net.blay09.mods.cursedchests.curse.content.DeathCurseInstance;
import net.blay09.mods.cursedchests.curse.content.EffectCurse;
import net.blay09.mods.cursedchests.curse.content.EffectCurseInstance;
import net.blay09.mods.cursedchests.curse.content.FailureCurse;
import net.blay09.mods.cursedchests.curse.content.FailureCurseInstance;
import net.blay09.mods.cursedchests.curse.content.HungerCurse;
import net.blay09.mods.cursedchests.curse.content.HungerCurseInstance;
import net.blay09.mods.cursedchests.curse.content.JumperCurse;
import net.blay09.mods.cursedchests.curse.content.JumperCurseInstance;
import net.blay09.mods.cursedchests.curse.content.KillChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.KillChallengeCurseInstance;
import net.blay09.mods.cursedchests.curse.content.MineChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.MineChallengeCurseInstance;
import net.blay09.mods.cursedchests.curse.content.ModestyCurse;
import net.blay09.mods.cursedchests.curse.content.ModestyCurseInstance;
import net.blay09.mods.cursedchests.curse.content.PainCurse;
import net.blay09.mods.cursedchests.curse.content.PainCurseInstance;
import net.blay09.mods.cursedchests.curse.content.RunnerCurse;
import net.blay09.mods.cursedchests.curse.content.RunnerCurseInstance;
import net.blay09.mods.cursedchests.curse.content.SwimmerCurse;
import net.blay09.mods.cursedchests.curse.content.SwimmerCurseInstance;
import net.blay09.mods.cursedchests.curse.content.ThirstCurse;
import net.blay09.mods.cursedchests.curse.content.ThirstCurseInstance;
import net.blay09.mods.cursedchests.curse.content.WoundedCurse;
import net.blay09.mods.cursedchests.curse.content.WoundedCurseInstance;

public class CurseTypes {

    /**
     * Runs once; a second call throws on the first entry because its identifier is already
     * registered.
     */
    public static void initialize() {
        // The order of entries has no effect on lookups because both registry maps are hash based.
        // Identifiers and classes must each be distinct across all entries.
        CurseTypeRegistry.registerCurse(EffectCurse.ID, EffectCurse.class, EffectCurse.CODEC, EffectCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(CollectChallengeCurse.ID, CollectChallengeCurse.class, CollectChallengeCurse.CODEC, CollectChallengeCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(KillChallengeCurse.ID, KillChallengeCurse.class, KillChallengeCurse.CODEC, KillChallengeCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(MineChallengeCurse.ID, MineChallengeCurse.class, MineChallengeCurse.CODEC, MineChallengeCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(ModestyCurse.ID, ModestyCurse.class, ModestyCurse.CODEC, ModestyCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(JumperCurse.ID, JumperCurse.class, JumperCurse.CODEC, JumperCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(RunnerCurse.ID, RunnerCurse.class, RunnerCurse.CODEC, RunnerCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(SwimmerCurse.ID, SwimmerCurse.class, SwimmerCurse.CODEC, SwimmerCurseInstance.CODEC);
        // Here the instance codec comes from ClimberCurseInstance, so saved climb challenge
        // progress is read and written with that class's codec rather than one named after the
        // curse.
        CurseTypeRegistry.registerCurse(ClimbChallengeCurse.ID, ClimbChallengeCurse.class, ClimbChallengeCurse.CODEC, ClimberCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(WoundedCurse.ID, WoundedCurse.class, WoundedCurse.CODEC, WoundedCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(ThirstCurse.ID, ThirstCurse.class, ThirstCurse.CODEC, ThirstCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(HungerCurse.ID, HungerCurse.class, HungerCurse.CODEC, HungerCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(FailureCurse.ID, FailureCurse.class, FailureCurse.CODEC, FailureCurseInstance.CODEC);
        CurseTypeRegistry.registerCurse(PainCurse.ID, PainCurse.class, PainCurse.CODEC, PainCurseInstance.CODEC);
        // A new curse needs a line like these with its own identifier and class. The registry's
        // dispatch codecs then use this registration to find both codecs whenever a curse or one
        // of its instances is encoded or decoded.
        CurseTypeRegistry.registerCurse(DeathCurse.ID, DeathCurse.class, DeathCurse.CODEC, DeathCurseInstance.CODEC);
    }

}
