/*
 * Armor material that copies its per-slot int values and both float properties from the class_1740
 * constant field_7889. It returns zero from method_7699 and pairs that with its own sound, its own
 * name, and field_9017 as ingredient. GogglesArmorMaterial extends it, so any change here also
 * reaches goggles, except the name.
 */
package net.blay09.mods.replikaentropie.item;

import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class ReplikaArmorMaterial implements class_1741 {

    /**
     * Subclasses create their own INSTANCE rather than reusing this one.
     */
    public static final ReplikaArmorMaterial INSTANCE = new ReplikaArmorMaterial();

    @Override
    public int method_48402(class_1738.class_8051 type) {
        return class_1740.field_7889.method_48402(type);
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return class_1740.field_7889.method_48403(type);
    }

    @Override
    public int method_7699() {
        return 0;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_15191;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.field_9017;
    }

    @Override
    public String method_7694() {
        return "replikaentropie_replika";
    }

    @Override
    public float method_7700() {
        return class_1740.field_7889.method_7700();
    }

    @Override
    public float method_24355() {
        return class_1740.field_7889.method_24355();
    }

}
