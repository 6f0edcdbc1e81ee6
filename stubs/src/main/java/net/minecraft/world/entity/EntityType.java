// Stand-in for the game's (Minecraft 1.21.1) EntityType: the vanilla types this project names, registered in BuiltInRegistries.ENTITY_TYPE.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new);
    public static final EntityType<Mob> SKELETON = register("skeleton", Mob::new);
    public static final EntityType<Mob> SPIDER = register("spider", Mob::new);
    public static final EntityType<Mob> CREEPER = register("creeper", Mob::new);
    public static final EntityType<Mob> COW = register("cow", Mob::new);
    public static final EntityType<Mob> CHICKEN = register("chicken", Mob::new);
    public static final EntityType<Mob> PIG = register("pig", Mob::new);
    public static final EntityType<Mob> SHEEP = register("sheep", Mob::new);
    public static final EntityType<Mob> BLAZE = register("blaze", Mob::new);
    public static final EntityType<Mob> WITHER_SKELETON = register("wither_skeleton", Mob::new);
    public static final EntityType<Mob> MAGMA_CUBE = register("magma_cube", Mob::new);
    public static final EntityType<Mob> GHAST = register("ghast", Mob::new);

    @Nullable
    private final EntityFactory<T> factory;

    public EntityType(@Nullable EntityFactory<T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String name, @Nullable EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory));
    }

    @Nullable
    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public Holder<EntityType<?>> builtInRegistryHolder() {
        return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return builtInRegistryHolder().is(tag);
    }

    public String getDescriptionId() {
        final var id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return "entity." + id.getNamespace() + "." + id.getPath();
    }

    public Component getDescription() {
        return Component.translatable(getDescriptionId());
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
