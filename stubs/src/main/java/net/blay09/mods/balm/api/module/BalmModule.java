// Stand-in for balm's BalmModule: a mod's common module; balm calls each hook once at start.
package net.blay09.mods.balm.api.module;

import net.blay09.mods.balm.api.BalmRegistries;
import net.blay09.mods.balm.api.block.BalmBlockEntities;
import net.blay09.mods.balm.api.block.BalmBlocks;
import net.blay09.mods.balm.api.command.BalmCommands;
import net.blay09.mods.balm.api.config.BalmConfig;
import net.blay09.mods.balm.api.event.BalmEvents;
import net.blay09.mods.balm.api.item.BalmItems;
import net.blay09.mods.balm.api.loot.BalmLootTables;
import net.blay09.mods.balm.api.network.BalmNetworking;
import net.blay09.mods.balm.api.world.BalmWorldGen;
import net.minecraft.resources.ResourceLocation;

public interface BalmModule {

    ResourceLocation getId();

    default void registerConfig(BalmConfig config) {
    }

    default void registerBlocks(BalmBlocks blocks) {
    }

    default void registerItems(BalmItems items) {
    }

    default void registerBlockEntities(BalmBlockEntities blockEntities) {
    }

    default void registerAdditional(BalmRegistries registries) {
    }

    default void registerLootTables(BalmLootTables lootTables) {
    }

    default void registerCommands(BalmCommands commands) {
    }

    default void registerNetworking(BalmNetworking networking) {
    }

    default void registerWorldGen(BalmWorldGen worldGen) {
    }

    default void registerEvents(BalmEvents events) {
    }

    default void initialize() {
    }
}
