// Stand-in for FML's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /**
     * Only CONFIGDIR here; FML defines more paths.
     */
    CONFIGDIR;

    private Path absolutePath;

    public static void loadAbsolutePaths(Path gameDir) {
        CONFIGDIR.absolutePath = gameDir.resolve("config").toAbsolutePath().normalize();
    }

    public Path get() {
        return absolutePath;
    }
}
