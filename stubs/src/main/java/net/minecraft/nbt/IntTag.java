// Stand-in for IntTag.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int data) {
        super(data, TAG_INT, "");
    }

    public static IntTag valueOf(int data) {
        // A new tag on every call; the game reuses cached tags for small values.
        return new IntTag(data);
    }
}
