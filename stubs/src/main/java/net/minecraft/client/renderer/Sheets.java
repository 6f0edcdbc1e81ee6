// Stand-in for the game's Sheets.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

public class Sheets {
    public static final ResourceLocation CHEST_SHEET = ResourceLocation.withDefaultNamespace("textures/atlas/chest.png");

    public static Material chooseMaterial(BlockEntity blockEntity, ChestType chestType, boolean holiday) {
        // Ignores the chest type and the block entity, while the game also picks left, right,
        // trapped and ender textures.
        return new Material(CHEST_SHEET, ResourceLocation.withDefaultNamespace("entity/chest/" + (holiday ? "christmas" : "normal")));
    }
}
