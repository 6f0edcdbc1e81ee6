// Stand-in for the game's (Minecraft 1.21.1) MultiBufferSource: named by the renderer signature only.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
