// Stand-in for the game's (Minecraft 1.21.1) NoteBlockInstrument: the instruments the project names.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    BASS,
    BELL,
    IRON_XYLOPHONE
}
