// Stand-in for NbtOps.
package net.minecraft.nbt;

import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override
    public Tag empty() {
        return EndTag.INSTANCE;
    }

    @Override
    public Tag createNumeric(Number value) {
        // A short comes here through DynamicOps' default createShort and becomes an IntTag, as
        // does any Number type not named here; the game's NbtOps makes a ShortTag for shorts.
        return value instanceof Byte b ? ByteTag.valueOf(b) : value instanceof Long l ? LongTag.valueOf(l)
                : value instanceof Float f ? FloatTag.valueOf(f) : value instanceof Double d ? DoubleTag.valueOf(d) : IntTag.valueOf(value.intValue());
    }

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public Tag createList(Stream<Tag> input) {
        var list = new ListTag();
        input.forEach(list::add);
        return list;
    }

    @Override
    public Tag createMap(Stream<Pair<Tag, Tag>> map) {
        var tag = new CompoundTag();
        map.forEach(p -> tag.put(p.getFirst().getAsString(), p.getSecond()));
        return tag;
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        return input instanceof ListTag list ? DataResult.success(list.stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        return input instanceof CompoundTag compound
                ? DataResult.success(compound.getAllKeys().stream().map(key -> Pair.of(createString(key), compound.get(key))))
                : DataResult.error(() -> "Not a map: " + input);
    }
}
