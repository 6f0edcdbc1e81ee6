// Stand-in for the game's ChestRenderer.
package net.minecraft.client.renderer.blockentity;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestRenderer<T extends BlockEntity & LidBlockEntity> implements BlockEntityRenderer<T> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Unlike the game, which draws the chest model into the buffer, this stub draws nothing
        // and only prints the position, material, openness and texture lookup.
        final var texture = getMaterial(blockEntity, ChestType.SINGLE).texture();
        final var pos = blockEntity.getBlockPos();
        final var png = "assets/" + texture.getNamespace() + "/textures/" + texture.getPath() + ".png";
        final var found = ClassLoader.getSystemClassLoader().getResource(png) != null;
        System.out.println(String.format(Locale.ROOT, "[render] %d %d %d material %s openness %.2f texture %s",
                pos.getX(), pos.getY(), pos.getZ(), texture, blockEntity.getOpenNess(partialTick), found ? "ok" : "missing"));
    }

    protected Material getMaterial(T blockEntity, ChestType chestType) {
        return Sheets.chooseMaterial(blockEntity, chestType, false);
    }
}
