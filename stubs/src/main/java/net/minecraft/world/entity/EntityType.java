// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    /**
     * With no factory, create gives null for ITEM here, whereas the game builds an ItemEntity.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    /**
     * Zombie and the other mob types build a plain Mob here, not the game's own entity classes.
     */
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new);
    public static final EntityType<Mob> SKELETON = register("skeleton", Mob::new);
    public static final EntityType<Mob> SPIDER = register("spider", Mob::new);
    public static final EntityType<Mob> CREEPER = register("creeper", Mob::new);
    public static final EntityType<Mob> COW = register("cow", Mob::new);
    public static final EntityType<Mob> CHICKEN = register("chicken", Mob::new);
    public static final EntityType<Mob> PIG = register("pig", Mob::new);
    public static final EntityType<Mob> SHEEP = register("sheep", Mob::new);

    static {
        for (String name : List.of("blaze", "wither_skeleton", "magma_cube", "ghast")) {
            register(name, Mob::new);
        }
    }

    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory));
    }

    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public Holder<EntityType<?>> builtInRegistryHolder() {
        return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return builtInRegistryHolder().is(tag);
    }

    public Component getDescription() {
        final var id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
