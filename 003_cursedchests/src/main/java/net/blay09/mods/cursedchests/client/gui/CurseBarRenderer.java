/*
 * Draws the first active curse from CursedChestsHUD as a bar centred at the top of the screen. The
 * handler from initialize calls renderCurseBar on the post-draw event for the whole GUI, and
 * renderCurseBar draws the bar texture, an optional item icon scaled to 0.75 near the bar's right
 * end, and the title centred inside the bar.
 */
package net.blay09.mods.cursedchests.client.gui;

import java.util.Optional;

import net.blay09.mods.balm.api.event.BalmEvents;
import net.blay09.mods.balm.api.event.client.GuiDrawEvent;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.client.CursedChestsHUD;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class CurseBarRenderer {

    private static final ResourceLocation CURSE_BAR_TEXTURE = CursedChests.id("textures/gui/curse_bar.png");

    public static void initialize(BalmEvents events) {
        events.onEvent(GuiDrawEvent.Post.class, event -> {
            if (event.getElement() == GuiDrawEvent.Element.ALL) {
                renderCurseBar(event.getGuiGraphics());
            }
        });
    }

    private static void renderCurseBar(GuiGraphics guiGraphics) {
        final Minecraft minecraft = Minecraft.getInstance();

        final Optional<CursedChestsHUD.DisplayedCurse> foundCurse = CursedChestsHUD.getFirst();
        if (foundCurse.isEmpty()) {
            return;
        }

        final CursedChestsHUD.DisplayedCurse curse = foundCurse.get();

        final var width = 182;
        final var height = 15;
        // Centres the 182-pixel bar: on a GUI 480 wide, x = 240 - 91 = 149.
        final var x = guiGraphics.guiWidth() / 2 - width / 2;
        final var y = 4;

        guiGraphics.blit(CURSE_BAR_TEXTURE, x, y, 0f, 0f, width, height, 256, 256);

        final var icon = curse.icon();
        if (!icon.isEmpty()) {
            // Leaves 4 pixels at the bar's right edge plus 12 pixels for a 16-pixel item scaled by
            // 0.75; with x = 149 that gives 149 + 182 - 16 = 315.
            final var iconX = x + width - 4 - 12;
            final var iconY = 5;
            final var poseStack = guiGraphics.pose();
            poseStack.pushPose();
            poseStack.translate(iconX, iconY, 0f);
            poseStack.scale(0.75f, 0.75f, 0.75f);
            guiGraphics.renderItem(icon, 0, 0);
            guiGraphics.renderItemDecorations(minecraft.font, icon, 0, 0);
            poseStack.popPose();
        }

        final var title = curse.title();
        final var textWidth = minecraft.font.width(title);
        final var textX = x + (width - textWidth) / 2;
        // Centres the text vertically in the 15-pixel bar and moves it one pixel down; with a
        // 9-pixel line height, 4 + 3 + 1 = 8.
        final var textY = y + (height - minecraft.font.lineHeight) / 2 + 1;
        guiGraphics.drawString(minecraft.font, title, textX, textY, -1, true);
    }

}
