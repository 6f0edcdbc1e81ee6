// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforgespi.language.ModFileScanData;

public class ModList {

    private static final ModList INSTANCE = new ModList();

    /**
     * Starts empty here; FML fills its list with each mod file's scan data.
     */
    private final List<ModFileScanData> scanData = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }
}
