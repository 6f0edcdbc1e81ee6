/*
 * Declares the mod's config class under the name cursedchests; getActive returns whichever
 * instance Balm currently holds as the active config.
 */
package net.blay09.mods.cursedchests;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.balm.api.config.reflection.Comment;
import net.blay09.mods.balm.api.config.reflection.Config;

@Config("cursedchests")
public class CursedChestsConfig {

    @Comment("This is an example int property")
    public int exampleInt = 1234;

    public static CursedChestsConfig getActive() {
        return Balm.getConfig().getActiveConfig(CursedChestsConfig.class);
    }

}
