/*
 * Maps curse identifiers to their Java class and to two codecs, one for the curse definition and
 * one for a player's running instance. It builds dispatch codecs that write the identifier as the
 * type key and then use the matching map codec for the rest. Types must be registered before any
 * of these codecs is used, because lookups for an unknown identifier or class return null.
 */
package net.blay09.mods.cursedchests.curse;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.minecraft.resources.ResourceLocation;

public class CurseTypeRegistry {

    /**
     * Keyed by identifier. The inverse view answers class-to-identifier lookups, which requires
     * each class to be registered once.
     */
    private static final BiMap<ResourceLocation, Class<? extends Curse>> TYPES_BY_CLASS = HashBiMap.create();
    private static final BiMap<ResourceLocation, CurseTypeHolder<? extends Curse, ? extends CurseInstance>> TYPES = HashBiMap.create();

    public static final Codec<CurseTypeHolder<? extends Curse, ? extends CurseInstance>> BY_NAME_CODEC = byNameCodec();
    /**
     * Encoding looks up the exact runtime class, so a subclass of a registered curse has no
     * identifier of its own.
     */
    public static final Codec<Curse> CODEC = BY_NAME_CODEC.dispatch(it -> getType(it.getClass()), CurseTypeHolder::codec);
    /**
     * Instances are resolved through their id() rather than their class.
     */
    public static final Codec<CurseInstance> INSTANCE_CODEC = BY_NAME_CODEC.dispatch(it -> getType(it.id()), CurseTypeHolder::instanceCodec);

    public record CurseTypeHolder<TType extends Curse, TInstance extends CurseInstance>(ResourceLocation identifier,
                                                                                        MapCodec<TType> typeMapCodec,
                                                                                        MapCodec<TInstance> instanceMapCodec) {
        public MapCodec<TType> codec() {
            return typeMapCodec;
        }

        public MapCodec<TInstance> instanceCodec() {
            return instanceMapCodec;
        }
    }

    private static Codec<CurseTypeHolder<? extends Curse, ? extends CurseInstance>> byNameCodec() {
        // Decoding an identifier with no registered type gives the error result "Unknown curse:
        // ..." instead of a null holder. Encoding just writes the holder's identifier.
        return ResourceLocation.CODEC.flatXmap(
                identifier -> Optional.ofNullable(getType(identifier))
                        .map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown curse: " + identifier)),
                type -> DataResult.success(type.identifier)
        );
    }

    public static <TType extends Curse, TInstance extends CurseInstance> void registerCurse(ResourceLocation identifier, Class<TType> clazz, MapCodec<TType> typeCodec, MapCodec<TInstance> instanceCodec) {
        // A second registration under the same identifier throws here. A class already bound to
        // another identifier is refused by the bidirectional map when it is put.
        if (TYPES_BY_CLASS.containsKey(identifier)) {
            throw new IllegalArgumentException("Curse with identifier " + identifier + " is already registered");
        }

        TYPES.put(identifier, new CurseTypeHolder<>(identifier, typeCodec, instanceCodec));
        TYPES_BY_CLASS.put(identifier, clazz);
    }

    public static ResourceLocation getIdentifier(Class<? extends Curse> curseClass) {
        return TYPES_BY_CLASS.inverse().get(curseClass);
    }

    @SuppressWarnings("unchecked")
    public static <TType extends Curse,TInstance extends CurseInstance> CurseTypeHolder<TType, TInstance> getType(ResourceLocation identifier) {
        // The cast is unchecked; the holder's real codec types are whatever was registered under
        // the identifier.
        return (CurseTypeHolder<TType, TInstance>) TYPES.get(identifier);
    }

    public static <TType extends Curse, TInstance extends CurseInstance> CurseTypeHolder<TType, TInstance> getType(Class<TType> clazz) {
        return getType(getIdentifier(clazz));
    }

}
