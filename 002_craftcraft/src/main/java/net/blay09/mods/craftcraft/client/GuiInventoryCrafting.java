/*
 * Draws the container screen as a fixed 218 by 102 textured background with a translated title on
 * top.
 */
package net.blay09.mods.craftcraft.client;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiInventoryCrafting extends GuiContainer {

    private final ResourceLocation texture = new ResourceLocation("craftcraft", "textures/gui/portableCraftingTable.png");

    public GuiInventoryCrafting(Container container) {
        super(container);
        this.field_146999_f = 218;
        this.field_147000_g = 102;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // The y position is field_147000_g - 96 + 1. With a height of 102 that puts the title at y
        // 7.
        this.field_146289_q.func_78276_b(I18n.func_135052_a("craftcraft:container.inventoryCraftingTable", new Object[0]), 8, this.field_147000_g - 96 + 1, 0x404040);
    }

    @Override
    protected void func_146976_a(float delta, int mouseX, int mouseY) {
        // Resets the colour to opaque white before binding the texture, so the background is drawn
        // untinted.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        field_146297_k.func_110434_K().func_110577_a(texture);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}
