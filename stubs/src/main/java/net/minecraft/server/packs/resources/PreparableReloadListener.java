// Stand-in for the game's (Minecraft 1.21.1) PreparableReloadListener: run on every data load.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
