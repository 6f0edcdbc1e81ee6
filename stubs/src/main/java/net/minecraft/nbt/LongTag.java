// Stand-in for LongTag.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private LongTag(long data) {
        super(data, TAG_LONG, "L");
    }

    public static LongTag valueOf(long data) {
        // A new tag on every call; the game caches small values.
        return new LongTag(data);
    }
}
