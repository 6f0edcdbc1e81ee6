// Stand-in for balm's GuiDrawEvent.
package net.blay09.mods.balm.api.event.client;

import net.minecraft.client.gui.GuiGraphics;

public class GuiDrawEvent {

    public enum Element {
        ALL
    }

    public record Post(GuiGraphics guiGraphics, Element element) {

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        public Element getElement() {
            return element;
        }
    }
}
