/*
 * Provides a base curse instance with a tick countdown and an optional tether. tick first ends a
 * tethered curse once the player has no untethered DefaultCurseInstance left, then counts
 * ticksLeft down, then reapplies the mob effect. A curse counts as complete when ticksLeft is
 * zero, so one created with zero ticks is complete at once, and a negative count is never changed
 * by the countdown. activate and deactivate add and remove the effect, and when showInGui is true
 * they send activate and deactivate messages to a server player.
 */
package net.blay09.mods.cursedchests.api;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.cursedchests.network.protocol.ActivateCurseMessage;
import net.blay09.mods.cursedchests.network.protocol.DeactivateCurseMessage;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public abstract class DefaultCurseInstance implements CurseInstance {
    protected int ticksLeft;
    protected boolean tethered;

    public DefaultCurseInstance(int ticksLeft, boolean tethered) {
        this.ticksLeft = ticksLeft;
        this.tethered = tethered;
    }

    @Override
    public void activate(Player player) {
        applyEffect(player);
        updateCurseTitle(player);
    }

    @Override
    public void tick(Player player) {
        // A tethered curse only lasts as long as some untethered curse is still active
        if(isTethered()) {
            final var manager = CursedChestsAPI.getCurseManager();
            // Only DefaultCurseInstance curses that are not tethered count; this curse is itself
            // tethered, so it never satisfies the check on its own.
            final var hasUntetheredCurses = manager.getCurses(player)
                    .stream()
                    .anyMatch(it -> it instanceof DefaultCurseInstance curseInstance && !curseInstance.isTethered());
            if(!hasUntetheredCurses) {
                untethered(player);
                return;
            }
        }

        // Example: ticksLeft 2 becomes 1, then 0 on the next tick, which calls timeout once; after
        // that the countdown is skipped.
        if(ticksLeft > 0) {
            ticksLeft--;
            if (ticksLeft == 0) {
                timeout(player);
            }
        }

        applyEffect(player);
    }

    protected void untethered(Player player) {
        // Zeroing the count makes isComplete report true; subclasses may override this to react
        // differently.
        ticksLeft = 0;
    }

    protected void timeout(Player player) {
    }

    @Override
    public void deactivate(Player player) {
        final var mobEffect = getMobEffect();
        if (mobEffect != null) {
            player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(mobEffect));
        }
        if (showInGui() && player instanceof ServerPlayer serverPlayer) {
            Balm.getNetworking().sendTo(serverPlayer, new DeactivateCurseMessage(id()));
        }
    }

    @Override
    public boolean isComplete(Player player) {
        return ticksLeft == 0;
    }

    public int getTicksLeft() {
        return ticksLeft;
    }

    public boolean isTethered() {
        return tethered;
    }

    public void setTethered(boolean tethered) {
        this.tethered = tethered;
    }

    @Nullable
    public MobEffect getMobEffect() {
        return null;
    }

    public int getMobEffectAmplifier() {
        return 0;
    }

    protected void applyEffect(Player player) {
        final var mobEffect = getMobEffect();
        // The effect is re-added only when it is missing or has another amplifier, with the
        // remaining ticks as its duration, so an unchanged effect is not restarted each tick.
        final var mobEffectInstance = mobEffect != null ? player.getEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(mobEffect)) : null;
        if (mobEffect != null && (mobEffectInstance == null  || mobEffectInstance.getAmplifier() != getMobEffectAmplifier())) {
            player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(mobEffect), getTicksLeft(), getMobEffectAmplifier(), true, true, true));
        }
    }

    public void updateCurseTitle(Player player) {
        if (showInGui() && player instanceof ServerPlayer serverPlayer) {
            Balm.getNetworking().sendTo(serverPlayer, new ActivateCurseMessage(id(), getIcon(), getTitle(player)));
        }
    }
}
