// Stand-in for NeoForge's (FML 4) FMLPaths: the game and config directories, set by the host at start.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private final String relative;
    private Path absolutePath;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void loadAbsolutePaths(Path gameDir) {
        for (var path : values()) {
            path.absolutePath = gameDir.resolve(path.relative).toAbsolutePath().normalize();
        }
    }

    public Path get() {
        return absolutePath;
    }
}
