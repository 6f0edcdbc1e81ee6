/*
 * Declares the single accessor through which the curse manager is obtained.
 */
package net.blay09.mods.cursedchests.api;

public interface InternalMethods {

    CurseManager getCurseManager();

}
