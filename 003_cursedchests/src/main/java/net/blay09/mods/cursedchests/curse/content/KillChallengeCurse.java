/*
 * Configuration for a kill challenge. createInstance samples a kill count and a duration and fixes
 * the target to a single entity type. A tag target resolves to the first entity type the registry
 * yields for that tag, or to the zombie when the tag is empty. Every new instance therefore holds
 * a plain entity type and starts at zero kills.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.curse.CurseDuration;
import net.blay09.mods.cursedchests.util.EntityTypeOrTag;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

public record KillChallengeCurse(EntityTypeOrTag entity, NumberProvider count, CurseDuration duration) implements Curse {

    public static final ResourceLocation ID = CursedChests.id("kill");
    public static final MapCodec<KillChallengeCurse> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            EntityTypeOrTag.CODEC.fieldOf("entity").forGetter(KillChallengeCurse::entity),
            NumberProvider.CODEC.fieldOf("count").forGetter(KillChallengeCurse::count),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(KillChallengeCurse::duration)
    ).apply(it, KillChallengeCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource randomSource) {
        int count = this.count.getInt(randomSource);
        // The first lambda keeps a direct entity type as it is. The second handles a tag and
        // returns from inside the loop on the first element, so later tag members are never
        // picked.
        EntityType<?> entityType = entity.value().map(it -> it, it -> {
            for (Holder<EntityType<?>> value : BuiltInRegistries.ENTITY_TYPE.getTagOrEmpty(it)) {
                return value.value();
            }
            return EntityType.ZOMBIE;
        });
        return new KillChallengeCurseInstance(EntityTypeOrTag.of(entityType), count, 0, duration.asTicks(randomSource));
    }

}
