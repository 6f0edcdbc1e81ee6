// Stand-in for SoundSource.
package net.minecraft.sounds;

import java.util.Locale;

public enum SoundSource {
    /**
     * Only two here.
     */
    BLOCKS, PLAYERS;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
