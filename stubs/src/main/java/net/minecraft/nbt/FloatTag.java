// Stand-in for FloatTag.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float data) {
        super(data, TAG_FLOAT, "f");
    }

    public static FloatTag valueOf(float data) {
        return new FloatTag(data);
    }
}
