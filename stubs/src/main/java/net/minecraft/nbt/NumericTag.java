// Stand-in for NumericTag.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number data;
    private final byte id;
    private final String suffix;

    NumericTag(Number data, byte id, String suffix) {
        this.data = data;
        this.id = id;
        this.suffix = suffix;
    }

    public Number getAsNumber() {
        return data;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public String toString() {
        return data + suffix;
    }
}
