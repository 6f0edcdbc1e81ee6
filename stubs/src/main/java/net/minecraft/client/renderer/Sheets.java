// Stand-in for the game's (Minecraft 1.21.1) Sheets: the chest atlas and the vanilla chest materials.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

public class Sheets {
    public static final ResourceLocation CHEST_SHEET = ResourceLocation.withDefaultNamespace("textures/atlas/chest.png");

    public static Material chooseMaterial(BlockEntity blockEntity, ChestType chestType, boolean holiday) {
        final var name = holiday ? "christmas" : "normal";
        final var suffix = switch (chestType) {
            case SINGLE -> "";
            case LEFT -> "_left";
            case RIGHT -> "_right";
        };
        return new Material(CHEST_SHEET, ResourceLocation.withDefaultNamespace("entity/chest/" + name + suffix));
    }
}
