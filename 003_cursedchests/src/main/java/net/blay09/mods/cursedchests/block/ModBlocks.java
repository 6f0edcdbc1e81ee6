/*
 * Registers six cursed chest tiers through Balm and stores each block in a static field that other
 * code, such as ModBlockEntities, reads. Each factory builds a CursedChestBlock from Balm's block
 * properties, a one-element set of item tags that unlock it, and three identifiers named after the
 * chest. Each block is paired with BalmItems::blockItem under the same id. The fields are assigned
 * inside the factory lambdas, so they stay null until Balm runs those factories.
 */
package net.blay09.mods.cursedchests.block;

import java.util.Set;

import net.blay09.mods.balm.api.block.BalmBlocks;
import net.blay09.mods.balm.api.item.BalmItems;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.tag.ModItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class ModBlocks {

   /**
    * These fields hold the registered blocks; ModBlockEntities reads all six to bind the shared
    * block entity type.
    */
   public static Block cursedChest;
   public static Block cursedCopperChest;
   public static Block cursedIronChest;
   public static Block cursedGoldChest;
   public static Block cursedDiamondChest;
   public static Block cursedNetheriteChest;

   /**
    * Each register call passes the block factory, the item factory and the id; the identifier
    * handed to the lambda goes straight into blockProperties instead of being built again.
    */
   public static void initialize(BalmBlocks blocks) {
      blocks.register(identifier -> {
                 // Wooden tier: strength(2.5F) sets both hardness and blast resistance to 2.5, and
                 // it is the only chest here that lava can ignite.
                 cursedChest = new CursedChestBlock(BalmBlocks.blockProperties(identifier)
                         .mapColor(MapColor.WOOD)
                         .instrument(NoteBlockInstrument.BASS)
                         .strength(2.5F)
                         .sound(SoundType.WOOD)
                         .ignitedByLava(), Set.of(ModItemTags.UNLOCKS_CURSED_CHEST),
                         CursedChests.id("cursed_chest/cursed_chest"),
                         CursedChests.id("cursed_chest"),
                         CursedChests.id("destroy/cursed_chest"));
                 return cursedChest;
              }, BalmItems::blockItem,
              CursedChests.id("cursed_chest"));

      blocks.register(identifier -> {
                 // Copper tier: hardness 3 and resistance 6, and it drops only when mined with the
                 // correct tool.
                 cursedCopperChest = new CursedChestBlock(BalmBlocks.blockProperties(identifier)
                         .mapColor(MapColor.COLOR_ORANGE)
                         .requiresCorrectToolForDrops()
                         .strength(3.0F, 6.0F)
                         .sound(SoundType.COPPER), Set.of(ModItemTags.UNLOCKS_COPPER_CHEST),
                         CursedChests.id("cursed_chest/cursed_copper_chest"),
                         CursedChests.id("cursed_copper_chest"),
                         CursedChests.id("destroy/cursed_copper_chest"));
                 return cursedCopperChest;
              }, BalmItems::blockItem,
              CursedChests.id("cursed_copper_chest"));

      blocks.register(identifier -> {
                 // Iron tier: hardness 5 and resistance 6, needs the correct tool, and plays the
                 // iron xylophone note block sound.
                 cursedIronChest = new CursedChestBlock(BalmBlocks.blockProperties(identifier)
                         .mapColor(MapColor.METAL)
                         .requiresCorrectToolForDrops()
                         .instrument(NoteBlockInstrument.IRON_XYLOPHONE)
                         .strength(5.0F, 6.0F)
                         .sound(SoundType.METAL), Set.of(ModItemTags.UNLOCKS_IRON_CHEST),
                         CursedChests.id("cursed_chest/cursed_iron_chest"),
                         CursedChests.id("cursed_iron_chest"),
                         CursedChests.id("destroy/cursed_iron_chest"));
                 return cursedIronChest;
              }, BalmItems::blockItem,
              CursedChests.id("cursed_iron_chest"));

      blocks.register(identifier -> {
                 // Gold tier: hardness 3 and resistance 6 with the bell instrument; this builder
                 // has no requiresCorrectToolForDrops call.
                 cursedGoldChest = new CursedChestBlock(BalmBlocks.blockProperties(identifier)
                         .mapColor(MapColor.GOLD)
                         .instrument(NoteBlockInstrument.BELL)
                         .strength(3.0F, 6.0F)
                         .sound(SoundType.METAL), Set.of(ModItemTags.UNLOCKS_GOLD_CHEST),
                         CursedChests.id("cursed_chest/cursed_gold_chest"),
                         CursedChests.id("cursed_gold_chest"),
                         CursedChests.id("destroy/cursed_gold_chest"));
                 return cursedGoldChest;
              }, BalmItems::blockItem,
              CursedChests.id("cursed_gold_chest"));

      blocks.register(identifier -> {
                 // Diamond tier: hardness 5 but resistance only 3, and it needs the correct tool.
                 cursedDiamondChest = new CursedChestBlock(BalmBlocks.blockProperties(identifier)
                         .mapColor(MapColor.DIAMOND)
                         .requiresCorrectToolForDrops()
                         .strength(5.0F, 3.0F)
                         .sound(SoundType.METAL), Set.of(ModItemTags.UNLOCKS_DIAMOND_CHEST),
                         CursedChests.id("cursed_chest/cursed_diamond_chest"),
                         CursedChests.id("cursed_diamond_chest"),
                         CursedChests.id("destroy/cursed_diamond_chest"));
                 return cursedDiamondChest;
              }, BalmItems::blockItem,
              CursedChests.id("cursed_diamond_chest"));

      blocks.register(identifier -> {
                 // Netherite tier: hardness 50 and resistance 1200, far above the other tiers, and
                 // it needs the correct tool.
                 cursedNetheriteChest = new CursedChestBlock(BalmBlocks.blockProperties(identifier)
                         .mapColor(MapColor.COLOR_BLACK)
                         .requiresCorrectToolForDrops()
                         .strength(50.0F, 1200.0F)
                         .sound(SoundType.NETHERITE_BLOCK), Set.of(ModItemTags.UNLOCKS_NETHERITE_CHEST),
                         CursedChests.id("cursed_chest/cursed_netherite_chest"),
                         CursedChests.id("cursed_netherite_chest"),
                         CursedChests.id("destroy/cursed_netherite_chest"));
                 return cursedNetheriteChest;
              }, BalmItems::blockItem,
              CursedChests.id("cursed_netherite_chest"));
   }
}
