// Stand-in for balm's BalmModule.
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

    void registerConfig(BalmConfig config);

    void registerBlocks(BalmBlocks blocks);

    void registerItems(BalmItems items);

    void registerBlockEntities(BalmBlockEntities blockEntities);

    void registerAdditional(BalmRegistries registries);

    void registerLootTables(BalmLootTables lootTables);

    void registerCommands(BalmCommands commands);

    void registerNetworking(BalmNetworking networking);

    void registerWorldGen(BalmWorldGen worldGen);

    void registerEvents(BalmEvents events);

    void initialize();
}
