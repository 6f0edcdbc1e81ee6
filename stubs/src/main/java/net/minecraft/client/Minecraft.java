// Stand-in for the game's Minecraft client.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    /**
     * Unlike the game, where the running client creates the one instance, this one exists from
     * class load, with player and level null until code assigns them.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public List<String> renderGuiFrame(Path pngFile) {
        final var image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        final var elements = new ArrayList<String>();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics(image, elements)));
        if (pngFile != null) {
            try {
                if (pngFile.getParent() != null) {
                    Files.createDirectories(pngFile.getParent());
                }
                ImageIO.write(image, "png", pngFile.toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return elements;
    }

    public void renderBlockEntity(BlockPos pos) {
        final var where = "[render] " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + ": ";
        final var blockEntity = level == null ? null : level.getBlockEntity(pos);
        if (blockEntity == null) {
            System.out.println(where + "no block entity");
            return;
        }
        final var renderer = BlockEntityRenderers.getRenderer(blockEntity);
        if (renderer == null) {
            System.out.println(where + "no renderer");
            return;
        }
        renderer.render(blockEntity, 0f, new PoseStack(), null, 0, 0);
    }
}
