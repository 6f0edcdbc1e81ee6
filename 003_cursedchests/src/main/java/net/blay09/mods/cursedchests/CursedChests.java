/*
 * Acts as the shared Balm module for the mod. Its register methods hand each Balm registry to the
 * matching Mod* initializer, and registerEvents wires game events to the curse manager, the player
 * hooks and the chest block entity. initialize sets up the API and curse types, then adds a reload
 * listener for curse table data. The static helpers build ids in the mod's namespace and the two
 * curse damage sources.
 */
package net.blay09.mods.cursedchests;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.balm.api.BalmRegistries;
import net.blay09.mods.balm.api.block.BalmBlockEntities;
import net.blay09.mods.balm.api.block.BalmBlocks;
import net.blay09.mods.balm.api.command.BalmCommands;
import net.blay09.mods.balm.api.config.BalmConfig;
import net.blay09.mods.balm.api.event.BalmEvents;
import net.blay09.mods.balm.api.event.BreakBlockEvent;
import net.blay09.mods.balm.api.event.LivingDeathEvent;
import net.blay09.mods.balm.api.event.PlayerLoginEvent;
import net.blay09.mods.balm.api.event.ServerPlayerTickHandler;
import net.blay09.mods.balm.api.event.TickPhase;
import net.blay09.mods.balm.api.event.TickType;
import net.blay09.mods.balm.api.item.BalmItems;
import net.blay09.mods.balm.api.loot.BalmLootTables;
import net.blay09.mods.balm.api.module.BalmModule;
import net.blay09.mods.balm.api.network.BalmNetworking;
import net.blay09.mods.balm.api.world.BalmWorldGen;
import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.block.ModBlockEntities;
import net.blay09.mods.cursedchests.block.ModBlocks;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.command.CursedChestsCommand;
import net.blay09.mods.cursedchests.curse.CurseTypes;
import net.blay09.mods.cursedchests.curse.table.CurseTableJsonLoader;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.blay09.mods.cursedchests.hooks.PlayerHooks;
import net.blay09.mods.cursedchests.item.ModItems;
import net.blay09.mods.cursedchests.loot.ModLoot;
import net.blay09.mods.cursedchests.network.ModNetworking;
import net.blay09.mods.cursedchests.worldgen.ModWorldGen;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CursedChests implements BalmModule {

    public static final Logger logger = LoggerFactory.getLogger(CursedChests.class);

    public static final String MOD_ID = "cursedchests";

    /**
     * Only keys are held here; the damage types are looked up at call time in the level's
     * registry, so curseDamage and curseKillDamage need curse and curse_kill entries there.
     */
    private static final ResourceKey<DamageType> CURSE_DAMAGE_TYPE = ResourceKey.create(Registries.DAMAGE_TYPE, id("curse"));
    private static final ResourceKey<DamageType> CURSE_KILL_DAMAGE_TYPE = ResourceKey.create(Registries.DAMAGE_TYPE, id("curse_kill"));

    @Override
    public ResourceLocation getId() {
        // With the helper below this gives the module id cursedchests:common.
        return id("common");
    }

    @Override
    public void registerConfig(BalmConfig config) {
        config.registerConfig(CursedChestsConfig.class);
    }

    @Override
    public void registerBlocks(BalmBlocks blocks) {
        ModBlocks.initialize(blocks);
    }

    @Override
    public void registerBlockEntities(BalmBlockEntities blockEntities) {
        ModBlockEntities.initialize(blockEntities);
    }

    @Override
    public void registerItems(BalmItems items) {
        ModItems.initialize(items);
    }

    @Override
    public void registerAdditional(BalmRegistries registries) {
        ModEffects.initialize(registries);
    }

    @Override
    public void registerLootTables(BalmLootTables lootTables) {
        ModLoot.initialize(lootTables);
    }

    @Override
    public void registerCommands(BalmCommands commands) {
        commands.register(CursedChestsCommand::register);
    }

    @Override
    public void registerNetworking(BalmNetworking networking) {
        ModNetworking.initialize(networking);
    }

    @Override
    public void registerWorldGen(BalmWorldGen worldGen) {
        ModWorldGen.initialize(worldGen);
    }

    @Override
    public void registerEvents(BalmEvents events) {
        // Runs at the start of each server player tick and lets the curse manager advance that
        // player's curses; the cast picks the ServerPlayerTickHandler form for the lambda.
        events.onTickEvent(TickType.ServerPlayer, TickPhase.Start, (ServerPlayerTickHandler) player -> {
            final var manager = CursedChestsAPI.getCurseManager();
            manager.tick(player);
        });

        // Each DefaultCurseInstance on the player re-sends its title at login; updateCurseTitle
        // sends nothing unless the curse shows in the GUI and the player is a ServerPlayer, and
        // other curse kinds are skipped.
        events.onEvent(PlayerLoginEvent.class, event -> {
            final var player = event.getPlayer();
            final var manager = CursedChestsAPI.getCurseManager();
            for (var curseInstance : manager.getCurses(player)) {
                if (curseInstance instanceof DefaultCurseInstance defaultCurseInstance) {
                    defaultCurseInstance.updateCurseTitle(player);
                }
            }
        });

        // The two checks are independent: a death credited to a player goes to
        // PlayerHooks.onKillEntity, and a dying ServerPlayer goes to
        // CursedChestBlockEntity.failUnlocking, so one player killing another triggers both.
        events.onEvent(LivingDeathEvent.class, event -> {
            if (event.getDamageSource().getEntity() instanceof Player player) {
                PlayerHooks.onKillEntity(player, event.getEntity());
            }
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                CursedChestBlockEntity.failUnlocking(serverPlayer);
            }
        });

        events.onEvent(BreakBlockEvent.class, event -> {
            // Each block break passes the breaking player and the broken block state to the player
            // hooks.
            PlayerHooks.onBreakBlock(event.getPlayer(), event.getState());
        });
    }

    @Override
    public void initialize() {
        // Hands the API an InternalMethodsImpl, whose getCurseManager returns one shared
        // CurseManagerImpl, before the curse types are initialized.
        CursedChestsAPI.__setupAPI(new InternalMethodsImpl());
        CurseTypes.initialize();

        // The curse table loader is registered as a server reload listener under
        // cursedchests:curse_pool_json_loader.
        Balm.addServerReloadListener(id("curse_pool_json_loader"), new CurseTableJsonLoader());
    }

    public static ResourceLocation id(String path) {
        // For example, id("curse") gives cursedchests:curse.
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static DamageSource curseDamage(Level level) {
        // registryOrThrow and getHolderOrThrow throw instead of returning null when the registry
        // or key is absent, and a new DamageSource is built on every call.
        final var damageTypes = level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE);
        return new DamageSource(damageTypes.getHolderOrThrow(CURSE_DAMAGE_TYPE));
    }

    public static DamageSource curseKillDamage(Level level) {
        final var damageTypes = level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE);
        return new DamageSource(damageTypes.getHolderOrThrow(CURSE_KILL_DAMAGE_TYPE));
    }

}
