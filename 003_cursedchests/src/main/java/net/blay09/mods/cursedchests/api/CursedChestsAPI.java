package net.blay09.mods.cursedchests.api;

/**
 * Static entry point to the mod's API. The mod installs its InternalMethods when it initializes,
 * so the API must not be used before that.
 */
public class CursedChestsAPI {

    private static InternalMethods internalMethods;

    public static void __setupAPI(InternalMethods internalMethods) {
        CursedChestsAPI.internalMethods = internalMethods;
    }

    public static CurseManager getCurseManager() {
        return internalMethods.getCurseManager();
    }

}
