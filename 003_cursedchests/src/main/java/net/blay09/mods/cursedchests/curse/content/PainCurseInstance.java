/*
 * Holds the live state of a curse that hurts the player when its time runs out: the inherited tick
 * countdown and tethered flag, plus a damage provider. The codec writes damage, ticksLeft and
 * tethered and rebuilds through the constructor in that order. No per-tick work is added here;
 * apart from the mob effect, its only action is the timeout override, which hurts the player once.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;

public class PainCurseInstance extends DefaultCurseInstance {
    public static final MapCodec<PainCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(NumberProvider.CODEC.fieldOf("damage").forGetter(PainCurseInstance::getDamage), Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft), Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered)).apply(instance, PainCurseInstance::new));

    private final NumberProvider damage;

    public PainCurseInstance(NumberProvider damage, int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
        this.damage = damage;
    }

    @Override
    public ResourceLocation id() {
        return PainCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    protected void timeout(Player player) {
        // Damage is rolled from the provider at the moment of timeout with the player's random
        // source, not fixed when the instance is created.
        player.hurt(CursedChests.curseDamage(player.level()), damage.getFloat(player.getRandom()));
    }

    public NumberProvider getDamage() {
        return damage;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_PAIN;
    }
}
