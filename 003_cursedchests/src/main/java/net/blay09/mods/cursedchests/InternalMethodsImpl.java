/*
 * Supplies the curse manager for the InternalMethods interface; the static field means every
 * instance returns the same CurseManagerImpl.
 */
package net.blay09.mods.cursedchests;

import net.blay09.mods.cursedchests.api.CurseManager;
import net.blay09.mods.cursedchests.api.InternalMethods;
import net.blay09.mods.cursedchests.curse.CurseManagerImpl;

public class InternalMethodsImpl implements InternalMethods {

    private static final CurseManager curseManager = new CurseManagerImpl();

    @Override
    public CurseManager getCurseManager() {
        return curseManager;
    }

}
