/*
 * Places each of the six cursed chest tiers with setblock at y 64, starting from x 90. For each
 * one it reads the block entity back from the client level, looks up the renderer registered for
 * it, and checks that a single chest uses the texture cursedchests:entity/chest/<tier>.
 */
package net.blay09.mods.cursedchests.client.renderer.blockentity;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.GameTest;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CursedChestRendererTest extends GameTest {

    @Test
    void eachTierIsRenderedWithItsOwnTexture() {
        int x = 90;
        for (String tier : new String[]{"cursed_chest", "cursed_copper_chest", "cursed_iron_chest", "cursed_gold_chest", "cursed_diamond_chest", "cursed_netherite_chest"}) {
            run("setblock " + x + " 64 0 cursedchests:" + tier);
            // The x++ here moves the next tier one block along x, so the six chests occupy x 90 to
            // 95.
            final var chest = (CursedChestBlockEntity) Minecraft.getInstance().level.getBlockEntity(new BlockPos(x++, 64, 0));
            // The material the chest renderer asks for when it draws the chest.
            final var renderer = (CursedChestRenderer) BlockEntityRenderers.getRenderer(chest);
            assertEquals(CursedChests.id("entity/chest/" + tier), renderer.getMaterial(chest, ChestType.SINGLE).texture());
        }
    }
}
