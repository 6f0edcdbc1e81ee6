// Stand-in for Bootstrap.
package net.minecraft.server;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Bootstrap {
    private static boolean isBootstrapped;

    public static synchronized void bootStrap() {
        if (!isBootstrapped) {
            isBootstrapped = true;
            // Only forces these classes to load; the game's bootstrap also sets up and freezes the
            // built-in registries.
            Objects.hash(Blocks.AIR, Items.AIR, EntityType.PLAYER, SoundEvents.CHEST_OPEN, ParticleTypes.SOUL, BlockEntityType.CHEST);
            MobEffects.bootstrap();
        }
    }
}
