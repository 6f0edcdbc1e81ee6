// Stand-in for ByteTag.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte data) {
        super(data, TAG_BYTE, "b");
    }

    public static ByteTag valueOf(byte data) {
        // A new tag on every call; the game reuses cached byte tags.
        return new ByteTag(data);
    }

    public static ByteTag valueOf(boolean data) {
        return new ByteTag((byte) (data ? 1 : 0));
    }
}
