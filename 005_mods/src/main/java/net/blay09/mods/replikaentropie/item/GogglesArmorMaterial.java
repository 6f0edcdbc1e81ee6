/*
 * Inherits every ReplikaArmorMaterial value and overrides only the name string.
 */
package net.blay09.mods.replikaentropie.item;

public class GogglesArmorMaterial extends ReplikaArmorMaterial {

    public static final GogglesArmorMaterial INSTANCE = new GogglesArmorMaterial();

    @Override
    public String method_7694() {
        return "replikaentropie_goggles";
    }
}
