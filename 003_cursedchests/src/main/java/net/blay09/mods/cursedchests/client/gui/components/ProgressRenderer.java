/*
 * Draws a progress indicator of a fixed length at a given position.
 */
package net.blay09.mods.cursedchests.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface ProgressRenderer {
    int getLength();

    void render(GuiGraphics guiGraphics, int x, int y, float progress);
}
