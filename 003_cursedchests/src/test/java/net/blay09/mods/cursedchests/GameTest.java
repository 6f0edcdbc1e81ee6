package net.blay09.mods.cursedchests;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.block.CursedChestBlock;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.curse.CurseTypeRegistry;
import net.blay09.mods.cursedchests.data.PlayerDataManager;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Console;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the integrated game once per test run through the mods' start classes, as the program
 * does, and drives it through the console. Each test works on its own block positions.
 */
public abstract class GameTest {

    protected static MinecraftServer server;
    private static Console console;

    @BeforeAll
    static void boot() throws IOException {
        if (server == null) {
            final Path gameDir = Path.of("target/test-run");
            if (Files.exists(gameDir)) {
                try (Stream<Path> files = Files.walk(gameDir)) {
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            server = MinecraftServer.boot(gameDir, List.of(Path.of("src/test/resources/testpack")), 1L);
            console = new Console(server);
        }
    }

    @BeforeEach
    void resetPlayer() {
        final ServerPlayer player = player();
        CursedChestsAPI.getCurseManager().clearCurses(player);
        PlayerDataManager.set(player, CursedChestBlockEntity.UNLOCKING_CHEST_KEY, null);
        player.removeAllEffects();
        player.setHealth(20f);
        Collections.fill(player.getInventory().items, ItemStack.EMPTY);
        Collections.fill(player.getInventory().armor, ItemStack.EMPTY);
        run("tp 0.5 64 0.5", "sprint off", "op on");
    }

    protected static void run(String... lines) {
        for (String line : lines) {
            console.run(line);
        }
    }

    protected static ServerPlayer player() {
        return server.getPlayerList().getPlayers().get(0);
    }

    protected static ServerLevel level() {
        return server.overworld();
    }

    protected static CursedChestBlock.LockState lock(BlockPos pos) {
        return level().getBlockState(pos).getValue(CursedChestBlock.LOCK);
    }

    protected static List<CurseInstance> curses() {
        return CursedChestsAPI.getCurseManager().getCurses(player());
    }

    /**
     * Decodes a curse the way curse tables do, from lenient JSON such as {type: 'cursedchests:pain', ...}.
     */
    protected static Curse curse(String json) {
        return CurseTypeRegistry.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
    }

    protected static void addCurse(String json) {
        CursedChestsAPI.getCurseManager().addCurse(player(), curse(json));
    }

    /**
     * A cursed chest at x 64 5 that the player has started to unlock with its key, with the curses
     * the chest applied removed again so that a test can add its own.
     */
    protected static BlockPos unlockingChest(int x) {
        final BlockPos pos = new BlockPos(x, 64, 5);
        run("setblock " + x + " 64 5 cursedchests:cursed_chest", "give cursedchests:cursed_key", "use " + x + " 64 5", "tick 40");
        CursedChestsAPI.getCurseManager().clearCurses(player());
        return pos;
    }
}
