// Stand-in for the game's (Minecraft 1.21.1) Material: a texture on an atlas.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
}
