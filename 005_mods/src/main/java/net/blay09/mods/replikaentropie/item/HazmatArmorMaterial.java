/*
 * Armor material with fixed values instead of ones copied from class_1740. It returns 264 from
 * method_48402 for every slot type and zero for all other numeric values, alongside its own sound,
 * its own name, and the field_9017 ingredient constant.
 */
package net.blay09.mods.replikaentropie.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class HazmatArmorMaterial implements class_1741 {

    public static final HazmatArmorMaterial INSTANCE = new HazmatArmorMaterial();

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // The type argument is ignored, so every piece gets the same value.
        return 264;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        // Zero for every slot type.
        return 0;
    }

    @Override
    public int method_7699() {
        return 0;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14581;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.field_9017;
    }

    @Override
    public String method_7694() {
        return "replikaentropie_hazmat";
    }

    @Override
    public float method_7700() {
        return 0;
    }

    @Override
    public float method_24355() {
        return 0;
    }

}
