// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block COBBLESTONE;

    static {
        register("stone");
        COBBLESTONE = register("cobblestone");
        for (String name : List.of("mossy_cobblestone", "cobweb", "dirt", "grass_block", "sand", "gravel", "oak_log", "oak_planks", "coal_ore", "iron_ore",
                "bone_block", "obsidian", "crying_obsidian", "netherrack", "soul_sand", "blackstone", "magma_block")) {
            register(name);
        }
    }

    public static final Block WHITE_WOOL = register("white_wool");
    public static final Block LADDER = register("ladder");
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5F).sound(SoundType.WOOD), () -> BlockEntityType.CHEST));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of()));

    /**
     * Gives default properties, so no block here has the hardness or sound the game assigns it.
     */
    private static Block register(String name) {
        return register(name, new Block(Properties.of()));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
