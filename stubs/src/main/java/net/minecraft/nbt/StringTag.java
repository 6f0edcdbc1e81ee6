// Stand-in for StringTag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag valueOf(String data) {
        return new StringTag(data);
    }

    public static String quoteAndEscape(String text) {
        // Always uses double quotes; the game picks single quotes when the text holds a double
        // quote first.
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Override
    public byte getId() {
        return TAG_STRING;
    }

    @Override
    public String getAsString() {
        return data;
    }

    @Override
    public String toString() {
        return quoteAndEscape(data);
    }
}
