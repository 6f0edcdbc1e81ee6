/*
 * Registers CursedChestRenderer as the block entity renderer for the cursed chest block entity
 * type, under the mod-scoped id "cursed_chest".
 */
package net.blay09.mods.cursedchests.client.renderer;

import net.blay09.mods.balm.api.client.rendering.BalmRenderers;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.block.ModBlockEntities;
import net.blay09.mods.cursedchests.client.renderer.blockentity.CursedChestRenderer;

public class ModRenderers {
    public static void initialize(BalmRenderers renderers) {
        renderers.registerBlockEntityRenderer(CursedChests.id("cursed_chest"),
                ModBlockEntities.cursedChest::get,
                CursedChestRenderer::new);
    }
}
