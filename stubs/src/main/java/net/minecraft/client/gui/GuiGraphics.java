// Stand-in for the game's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;
import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D g;
    private final List<String> elements;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image, List<String> elements) {
        this.image = image;
        this.g = image.createGraphics();
        this.elements = elements;
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public PoseStack pose() {
        return pose;
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        final int x0 = px(x), y0 = py(y), x1 = px(x + width), y1 = py(y + height);
        BufferedImage tex = null;
        try (final var in = ClassLoader.getSystemClassLoader().getResourceAsStream("assets/" + texture.getNamespace() + "/" + texture.getPath())) {
            if (in != null) {
                tex = ImageIO.read(in);
            }
        } catch (IOException ignored) {
        }
        if (tex == null) {
            // A missing texture becomes a plain magenta block here, where the game draws its
            // magenta-and-black missing texture.
            g.setColor(Color.MAGENTA);
            g.fillRect(x0, y0, x1 - x0, y1 - y0);
        } else {
            // UVs are in texWidth x texHeight units, whatever the PNG's size.
            final float fx = (float) tex.getWidth() / texWidth, fy = (float) tex.getHeight() / texHeight;
            g.drawImage(tex, x0, y0, x1, y1, Math.round(u * fx), Math.round(v * fy),
                    Math.round((u + width) * fx), Math.round((v + height) * fy), null);
        }
        elements.add("blit " + texture + " at " + x0 + "," + y0 + " " + (x1 - x0) + "x" + (y1 - y0) + (tex == null ? " missing" : ""));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    private int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // Like the game, a colour without alpha bits is opaque.
        final int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        final var p = pose.last();
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, Math.max(1, Math.round(8 * p.scaleY()))));
        if (dropShadow) {
            g.setColor(new Color((argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2, true));
            g.drawString(text, px(x + 1), py(y + 8));
        }
        g.setColor(new Color(argb, true));
        g.drawString(text, px(x), py(y + 7));
        elements.add("text \"" + text + "\" at " + px(x) + "," + py(y));
        return x + font.width(text);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) {
            return;
        }
        final var id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // In place of the item's model, this draws a solid 16 by 16 square coloured from the hash
        // of the item's registry name, where the game renders the item itself.
        g.setColor(new Color(id.hashCode() | 0xFF000000, true));
        g.fillRect(px(x), py(y), px(x + 16) - px(x), py(y + 16) - py(y));
        elements.add("item " + id + " x" + stack.getCount() + " at " + px(x) + "," + py(y));
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only the stack count is drawn here; the game also draws the durability bar and the
        // cooldown overlay.
        if (stack.getCount() > 1) {
            final var count = String.valueOf(stack.getCount());
            drawString(font, count, x + 17 - font.width(count), y + 9, -1, true);
        }
    }

    private int px(float x) {
        final var p = pose.last();
        return Math.round(p.x() + x * p.scaleX());
    }

    private int py(float y) {
        final var p = pose.last();
        return Math.round(p.y() + y * p.scaleY());
    }
}
