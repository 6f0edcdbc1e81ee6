// Stand-in for balm's GuiDrawEvent: the GUI (or one element of it) was drawn.
package net.blay09.mods.balm.api.event.client;

import net.minecraft.client.gui.GuiGraphics;

public class GuiDrawEvent {

    public enum Element {
        ALL,
        HEALTH,
        CHAT,
        DEBUG,
        BOSS_INFO,
        PLAYER_LIST
    }

    private final GuiGraphics guiGraphics;
    private final Element element;

    public GuiDrawEvent(GuiGraphics guiGraphics, Element element) {
        this.guiGraphics = guiGraphics;
        this.element = element;
    }

    public GuiGraphics getGuiGraphics() {
        return guiGraphics;
    }

    public Element getElement() {
        return element;
    }

    public static class Post extends GuiDrawEvent {
        public Post(GuiGraphics guiGraphics, Element element) {
            super(guiGraphics, element);
        }
    }
}
