/*
 * Runs one death curse on a player. DefaultCurseInstance keeps the curse going and reports its
 * effect from getMobEffect; this class adds only the lethal timeout. CODEC stores ticksLeft and
 * tethered, so a reloaded instance keeps its remaining time instead of rolling a new one.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;

/**
 * Instance of the death curse. Its only effect is in timeout; an untethered end spares the player.
 */
public class DeathCurseInstance extends DefaultCurseInstance {
    /**
     * Both fields are read back through the constructor, in the order of its parameters.
     */
    public static final MapCodec<DeathCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft),
            Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered)
    ).apply(instance, DeathCurseInstance::new));

    public DeathCurseInstance(int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
    }

    @Override
    public ResourceLocation id() {
        return DeathCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_DEATH;
    }

    /**
     * Deals the player's whole health as curse kill damage.
     */
    @Override
    protected void timeout(Player player) {
        // The amount is read when the timeout fires, so it equals the player's health at that
        // moment. For example, 7.5 health gives 7.5 damage. The damage source is built from the
        // player's current level.
        player.hurt(CursedChests.curseKillDamage(player.level()), player.getHealth());
    }
}
