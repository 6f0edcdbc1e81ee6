// Stand-in for DoubleTag.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private DoubleTag(double data) {
        super(data, TAG_DOUBLE, "d");
    }

    public static DoubleTag valueOf(double data) {
        return new DoubleTag(data);
    }
}
