/*
 * Checks what the mod sets up in the booted game. This covers registry entries, the tables each
 * chest tier starts with, the client renderer and HUD, the config file, and curse tables from data
 * packs. It also covers the point of interest states, the JEI info page, the creative tab and the
 * death messages of the two curse damage sources. All tests share the one game GameTest boots, so
 * registrations are compared by identity against the mod's static fields.
 */
package net.blay09.mods.cursedchests;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import mezz.jei.library.startup.JeiStarter;
import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.block.ModBlockEntities;
import net.blay09.mods.cursedchests.block.ModBlocks;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.client.CursedChestsHUD;
import net.blay09.mods.cursedchests.client.renderer.blockentity.CursedChestRenderer;
import net.blay09.mods.cursedchests.curse.CurseTypeRegistry;
import net.blay09.mods.cursedchests.curse.content.DeathCurse;
import net.blay09.mods.cursedchests.curse.table.CurseTables;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.blay09.mods.cursedchests.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartupTest extends GameTest {

    @Test
    void commonStartRegistersEverything() {
        // assertSame proves the registry holds the very object the mod keeps, not merely an equal
        // one.
        assertSame(ModBlocks.cursedNetheriteChest, BuiltInRegistries.BLOCK.get(CursedChests.id("cursed_netherite_chest")));
        assertSame(ModItems.cursedKey, BuiltInRegistries.ITEM.get(CursedChests.id("cursed_key")));
        assertSame(ModBlockEntities.cursedChest.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(CursedChests.id("cursed_chest")));
        assertSame(ModEffects.CURSE_OF_DEATH, BuiltInRegistries.MOB_EFFECT.get(CursedChests.id("curse_of_death")));
        // The feature, curse type and curse manager are only checked to exist.
        assertNotNull(BuiltInRegistries.FEATURE.get(CursedChests.id("cursed_chest")));
        assertNotNull(CurseTypeRegistry.getType(DeathCurse.ID));
        assertNotNull(CursedChestsAPI.getCurseManager());
        // Each tier's chest starts with its own tables, which the reload listener loaded.
        int x = 40;
        for (String tier : new String[]{"cursed_chest", "cursed_copper_chest", "cursed_iron_chest", "cursed_gold_chest", "cursed_diamond_chest", "cursed_netherite_chest"}) {
            run("setblock " + x + " 64 10 cursedchests:" + tier);
            final CompoundTag tag = level().getBlockEntity(new BlockPos(x++, 64, 10)).saveWithoutMetadata(level().registryAccess());
            // The loot table id is the tier name under cursed_chest/. The curse table id is the
            // tier name itself, and the destroy table sits under destroy/. Each curse table must
            // also be loaded in CurseTables.
            assertEquals("cursedchests:cursed_chest/" + tier, tag.getString("LootTable"));
            assertTrue(CurseTables.get(CursedChests.id(tier)).isPresent());
            assertEquals("cursedchests:" + tier, tag.getString("CurseTable"));
            assertTrue(CurseTables.get(CursedChests.id("destroy/" + tier)).isPresent());
            assertEquals("cursedchests:destroy/" + tier, tag.getString("DestroyCurseTable"));
        }
        // A chest made by its block entity type's factory has no tables yet and still saves.
        assertFalse(new CursedChestBlockEntity(new BlockPos(0, 0, 0), ModBlocks.cursedChest.defaultBlockState()).saveWithoutMetadata(level().registryAccess()).contains("CurseTable"));
    }

    @Test
    void clientStartRegistersTheRendererAndTheHud() {
        // A block placed on the server must appear in the client level at the same position, where
        // its renderer is looked up.
        run("setblock 2 64 40 cursedchests:cursed_chest");
        final var clientChest = Minecraft.getInstance().level.getBlockEntity(new BlockPos(2, 64, 40));
        assertInstanceOf(CursedChestRenderer.class, BlockEntityRenderers.getRenderer(clientChest));

        // HUD entries are keyed by id, so the same id removes this one. With nothing active, the
        // rendered frame has no text.
        CursedChestsHUD.activateCurse(CursedChests.id("test"), ItemStack.EMPTY, Component.literal("Test Curse"));
        assertTrue(Minecraft.getInstance().renderGuiFrame(null).stream().anyMatch(it -> it.contains("Test Curse")));
        CursedChestsHUD.deactivateCurse(CursedChests.id("test"));
        assertTrue(Minecraft.getInstance().renderGuiFrame(null).isEmpty());
    }

    @Test
    void configFileIsWrittenAndReadBack() throws IOException {
        // Registration wrote the file to the loader's config directory, with its comment and the
        // default of 1234.
        final Path file = FMLPaths.CONFIGDIR.get().resolve("cursedchests-common.toml");
        final String written = Files.readString(file);
        assertTrue(written.contains("# This is an example int property"));
        assertTrue(written.contains("exampleInt = 1234"));
        assertEquals(1234, CursedChestsConfig.getActive().exampleInt);

        // After the value in the file is rewritten, registering the config again makes the active
        // config return 77, so registration reads the file back.
        Files.writeString(file, written.replace("1234", "77"));
        new CursedChests().registerConfig(Balm.getConfig());
        assertEquals(77, CursedChestsConfig.getActive().exampleInt);
    }

    @Test
    void curseTablesLoadFromDataPacksAndBrokenFilesAreSkipped() {
        // The reload includes the test pack passed at boot. test:pack loads, test:broken is left
        // out, and the mod's own tables are still present.
        run("reload");
        assertTrue(CurseTables.get(ResourceLocation.fromNamespaceAndPath("test", "pack")).isPresent());
        assertTrue(CurseTables.get(ResourceLocation.fromNamespaceAndPath("test", "broken")).isEmpty());
        assertTrue(CurseTables.get(CursedChests.id("destroy/cursed_netherite_chest")).isPresent());
    }

    @Test
    void everyChestStateIsThePointOfInterest() {
        // Every possible state of every tier must match the point of interest type.
        final PoiType poiType = BuiltInRegistries.POINT_OF_INTEREST_TYPE.get(CursedChests.id("cursed_chest"));
        final List<Block> chests = List.of(ModBlocks.cursedChest, ModBlocks.cursedCopperChest, ModBlocks.cursedIronChest,
                ModBlocks.cursedGoldChest, ModBlocks.cursedDiamondChest, ModBlocks.cursedNetheriteChest);
        for (Block chest : chests) {
            for (BlockState state : chest.getStateDefinition().getPossibleStates()) {
                assertTrue(poiType.is(state), state::toString);
            }
        }
        // Six chests, four facings, waterlogged or not, three lock states.
        assertEquals(6 * 4 * 2 * 3, poiType.matchingStates().size());
    }

    @Test
    void jeiShowsTheKeysInformationPage() {
        // JEI's info for the plain key must be a single page whose text opens with the key's
        // description.
        final List<Component> pages = JeiStarter.getIngredientInfo(new ItemStack(ModItems.cursedKey));
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).getString().startsWith("Cursed Keys are found"));
    }

    @Test
    void creativeTabListsTheModsItems() {
        // The tab must be the registered one, show the plain chest as its icon, and list 12 items,
        // among them the netherite key.
        final var tab = ModItems.creativeModeTab.get();
        assertSame(tab, BuiltInRegistries.CREATIVE_MODE_TAB.get(CursedChests.id("cursedchests")));
        assertTrue(tab.getIconItem().is(ModBlocks.cursedChest.asItem()));
        assertEquals(12, tab.getDisplayItems().size());
        assertTrue(tab.getDisplayItems().stream().anyMatch(it -> it.is(ModItems.cursedNetheriteKey)));
    }

    @Test
    void curseDamageTypesGiveTheirDeathMessages() {
        // Both messages read the test player's name. The two damage sources give different
        // messages.
        assertEquals("Dev was consumed by a curse", CursedChests.curseDamage(level()).getLocalizedDeathMessage(player()).getString());
        assertEquals("Dev succumbed to the Curse of Death", CursedChests.curseKillDamage(level()).getLocalizedDeathMessage(player()).getString());
    }
}
