/*
 * Armor material that copies its two per-slot int values and both float properties from the
 * class_1740 constant field_7892. It returns a fixed zero from method_7699 and supplies its own
 * sound, its own name string, and the mod's biosteel item as ingredient.
 */
package net.blay09.mods.replikaentropie.item;

import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class BiosteelArmorMaterial implements class_1741 {

    /**
     * Shared instance. Every method returns constant or derived values, so it holds no state.
     */
    public static final BiosteelArmorMaterial INSTANCE = new BiosteelArmorMaterial();

    @Override
    public int method_48402(class_1738.class_8051 type) {
        return class_1740.field_7892.method_48402(type);
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return class_1740.field_7892.method_48403(type);
    }

    @Override
    public int method_7699() {
        return 0;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14862;
    }

    @Override
    public class_1856 method_7695() {
        // ModItems.biosteel is read only when this runs, so it must already be set by then.
        return class_1856.method_8091(ModItems.biosteel);
    }

    @Override
    public String method_7694() {
        return "replikaentropie_biosteel";
    }

    @Override
    public float method_7700() {
        return class_1740.field_7892.method_7700();
    }

    @Override
    public float method_24355() {
        return class_1740.field_7892.method_24355();
    }

}
