/*
 * Runs the wounded curse, which keeps a player's health from climbing above the lowest value seen
 * since activation. activate records the current health as the cap. Each tick lowers the cap to
 * any lower health and hurts the player by whatever health is above it. CODEC stores ticks left,
 * the tethered flag and the cap, so the cap survives saving and loading.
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

public class WoundedCurseInstance extends DefaultCurseInstance {

    public static final MapCodec<WoundedCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft),
            Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered),
            Codec.FLOAT.fieldOf("maxHealth").forGetter(WoundedCurseInstance::getMaxHealth)
    ).apply(instance, (ticksLeft, tethered, maxHealth) -> new WoundedCurseInstance(ticksLeft, tethered, maxHealth)));

    private float maxHealth;

    public WoundedCurseInstance(int ticksLeft, boolean tethered) {
        // -1 marks a cap that has not been set yet; activate replaces it with the player's real
        // health.
        this(ticksLeft, tethered, -1f);
    }

    public WoundedCurseInstance(int ticksLeft, boolean tethered, float maxHealth) {
        super(ticksLeft, tethered);
        this.maxHealth = maxHealth;
    }

    @Override
    public ResourceLocation id() {
        return WoundedCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_THE_WOUNDED;
    }

    @Override
    public void activate(Player player) {
        maxHealth = player.getHealth();
        super.activate(player);
    }

    @Override
    public void tick(Player player) {
        super.tick(player);
        float currentHealth = player.getHealth();
        // The cap can only fall. If the curse is activated at 14 health, a heal to 16 gives damage
        // 2. A drop to 10 makes 10 the new cap.
        maxHealth = Math.min(currentHealth, maxHealth);
        float damage = currentHealth - maxHealth;
        if (damage > 0) {
            player.hurt(CursedChests.curseDamage(player.level()), damage);
        }
    }

    public float getMaxHealth() {
        return maxHealth;
    }
}
