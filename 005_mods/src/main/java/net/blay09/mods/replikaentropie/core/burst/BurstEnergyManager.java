/*
 * Per-player store of a float energy amount and an int recharge cooldown, plus a consume call that
 * returns a boolean.
 */
package net.blay09.mods.replikaentropie.core.burst;

import net.minecraft.class_1657;

public interface BurstEnergyManager {

    boolean consumeEnergy(class_1657 player, float amount);

    float getEnergy(class_1657 player);

    void setEnergy(class_1657 player, float energy);

    int getRechargeCooldown(class_1657 player);

    void setRechargeCooldown(class_1657 player, int cooldown);

}
