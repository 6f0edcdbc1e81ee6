/*
 * Runs one failure curse. DefaultCurseInstance carries the ticks left and the tether flag, and
 * this class shows CURSE_OF_FAILURE and ends the unlock on timeout. CODEC saves ticksLeft and
 * tethered, so a reload resumes the same countdown.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;

/**
 * Instance of the failure curse. Its only effect is in timeout; an untethered end does not fail.
 */
public class FailureCurseInstance extends DefaultCurseInstance {
    /**
     * The fields are decoded in the order of the constructor's parameters.
     */
    public static final MapCodec<FailureCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft),
            Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered)
    ).apply(instance, FailureCurseInstance::new));

    public FailureCurseInstance(int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
    }

    @Override
    public ResourceLocation id() {
        return FailureCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_FAILURE;
    }

    /**
     * Running out of time fails the unlock, and only for server-side players.
     */
    @Override
    protected void timeout(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // failUnlocking is static and takes only the player, so this instance needs no link to
            // the chest that started the curse.
            CursedChestBlockEntity.failUnlocking(serverPlayer);
        }
    }
}
