// Stand-in for balm's Balm: runs a common module's hooks.
package net.blay09.mods.balm.api;

import net.blay09.mods.balm.api.block.BalmBlockEntities;
import net.blay09.mods.balm.api.block.BalmBlocks;
import net.blay09.mods.balm.api.command.BalmCommands;
import net.blay09.mods.balm.api.config.BalmConfig;
import net.blay09.mods.balm.api.event.BalmEvents;
import net.blay09.mods.balm.api.item.BalmItems;
import net.blay09.mods.balm.api.loot.BalmLootTables;
import net.blay09.mods.balm.api.module.BalmModule;
import net.blay09.mods.balm.api.network.BalmNetworking;
import net.blay09.mods.balm.api.world.BalmWorldGen;
import net.blay09.mods.balm.neoforge.NeoForgeLoadContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

public class Balm {

    private static final BalmConfig config = new BalmConfig();
    private static final BalmNetworking networking = new BalmNetworking();
    private static final BalmEvents events = new BalmEvents();

    public static void initializeMod(String modId, NeoForgeLoadContext context, BalmModule module) {
        final var registries = new BalmRegistries(context.modEventBus());
        module.registerConfig(config);
        module.registerBlocks(new BalmBlocks(registries));
        module.registerItems(new BalmItems(registries));
        module.registerBlockEntities(new BalmBlockEntities(registries));
        module.registerAdditional(registries);
        module.registerLootTables(new BalmLootTables());
        module.registerCommands(new BalmCommands());
        module.registerNetworking(networking);
        module.registerWorldGen(new BalmWorldGen(registries));
        module.registerEvents(events);
        context.modEventBus().addListener(FMLCommonSetupEvent.class, event -> module.initialize());
    }

    public static BalmConfig getConfig() {
        return config;
    }

    public static BalmNetworking getNetworking() {
        return networking;
    }

    public static BalmEvents getEvents() {
        return events;
    }

    public static void addServerReloadListener(ResourceLocation identifier, PreparableReloadListener reloadListener) {
        NeoForge.EVENT_BUS.addListener(AddReloadListenerEvent.class, event -> event.addListener(reloadListener));
    }
}
