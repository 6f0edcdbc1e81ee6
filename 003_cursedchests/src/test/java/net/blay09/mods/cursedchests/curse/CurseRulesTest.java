/*
 * Runs in the game context provided by GameTest, with a fixed-seed RandomSource so that every
 * random roll repeats from run to run. Each test either parses JSON through the codecs with
 * JsonOps or uses the helpers curse, addCurse, curses, player and run, then checks the resolved
 * values. The last test round-trips the curses through the player's saved data and then reads a
 * tag without them.
 */
package net.blay09.mods.cursedchests.curse;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;

import net.blay09.mods.cursedchests.GameTest;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.curse.content.FailureCurse;
import net.blay09.mods.cursedchests.curse.content.JumperCurseInstance;
import net.blay09.mods.cursedchests.curse.content.PainCurse;
import net.blay09.mods.cursedchests.curse.content.RunnerCurse;
import net.blay09.mods.cursedchests.curse.content.WoundedCurse;
import net.blay09.mods.cursedchests.curse.table.CurseTable;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The rules the curses rest on: durations, table rolls, the codecs' defaults and errors, and the
 * player data that carries the curses.
 */
class CurseRulesTest extends GameTest {

    /**
     * Seed 7 fixes every roll; because JUnit creates a new instance per test, each test restarts
     * the sequence.
     */
    private final RandomSource random = RandomSource.create(7L);

    @Test
    void durationsResolveToTicks() {
        assertEquals(-1, CurseDuration.INFINITE.asTicks(random));
        // A negative constant comes out as 0 ticks, and the max of 100 plays no part for a
        // CONSTANT duration.
        assertEquals(0, new CurseDuration(CurseDuration.Type.CONSTANT, -5, 100).asTicks(random));
        final List<Integer> rolled = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            // With min 40 and max 38 the rolls still cover 38 to 40 and reach both ends, so the
            // two bounds work in either order.
            rolled.add(new CurseDuration(CurseDuration.Type.UNIFORM, 40, 38).asTicks(random));
        }
        assertTrue(rolled.contains(38) && rolled.contains(39) && rolled.contains(40));
        assertTrue(rolled.stream().allMatch(it -> it >= 38 && it <= 40));
    }

    @Test
    void numberProvidersAreConstantOrUniform() {
        // A bare number parses as a constant provider; its getInt of 2.5 gives 2.
        final NumberProvider constant = NumberProvider.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("2.5")).getOrThrow();
        assertEquals(2.5f, constant.getFloat(random));
        assertEquals(2, constant.getInt(random));
        // Gson's JsonParser reads leniently, so the unquoted keys and single-quoted strings in
        // these test strings parse.
        final NumberProvider uniform = NumberProvider.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{min: 1, max: 2}")).getOrThrow();
        final List<Integer> rolled = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            rolled.add(uniform.getInt(random));
            // Every getFloat draw stays within 1 to 2 inclusive, while 100 getInt draws reach both
            // 1 and 2 and nothing else.
            assertTrue(uniform.getFloat(random) >= 1f && uniform.getFloat(random) <= 2f);
        }
        assertTrue(rolled.contains(1) && rolled.contains(2) && rolled.stream().allMatch(it -> it == 1 || it == 2));
    }

    @Test
    void tablesRollEachPoolItsNumberOfTimes() {
        // The first pool rolls 3 times over wounded (weight 5) and failure (weight 1). The second
        // has rolls of -1, the third has no entries, and the fourth gives no rolls count.
        final CurseTable table = CurseTable.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{pools: ["
                + "{rolls: 3, entries: [{curse: {type: 'cursedchests:wounded'}, weight: 5}, {curse: {type: 'cursedchests:failure'}, weight: 1}]},"
                + "{rolls: -1, entries: [{curse: {type: 'cursedchests:death'}}]},"
                + "{entries: []},"
                + "{entries: [{curse: {type: 'cursedchests:pain', damage: 1}}]}]}")).getOrThrow();
        final var curses = table.generate(random);
        // The count is 4: three from the first pool, none from rolls of -1 or the empty pool, and
        // one from the last pool, whose rolls therefore default to one.
        assertEquals(4, curses.size());
        assertTrue(curses.subList(0, 3).stream().allMatch(it -> it instanceof WoundedCurse || it instanceof FailureCurse));
        assertInstanceOf(PainCurse.class, curses.get(3));
    }

    @Test
    void curseCodecsFillDefaultsAndReportErrors() {
        // Only baseDamage and maxAmplifier are given; interval defaults to 20, duration to
        // INFINITE and tethered to true.
        final var runner = (RunnerCurse) curse("{type: 'cursedchests:runner', baseDamage: 1, maxAmplifier: 2}");
        assertEquals(20, runner.interval());
        assertEquals(CurseDuration.INFINITE, runner.duration());
        assertTrue(runner.tethered());

        // Leaving out baseDamage throws an IllegalStateException whose message names the missing
        // field.
        final var missing = assertThrows(IllegalStateException.class, () -> curse("{type: 'cursedchests:runner', maxAmplifier: 2}"));
        assertTrue(missing.getMessage().contains("baseDamage"));
        // An unregistered type throws an IllegalStateException whose message names the unknown id.
        final var unknown = assertThrows(IllegalStateException.class, () -> curse("{type: 'cursedchests:nope'}"));
        assertTrue(unknown.getMessage().contains("Unknown curse: cursedchests:nope"));
    }

    @Test
    void playerDataSavesAndLoadsTheCurses() {
        // Uses a constant 90-tick duration and tethered false, so the 41 ticks that follow leave
        // known progress to save.
        addCurse("{type: 'cursedchests:jumper', baseDamage: {min: 1, max: 2}, maximumTicksBetweenJumps: 40, maxAmplifier: 3, duration: {type: 'constant', min: 90}, tethered: false}");
        run("tick 41");
        final CompoundTag saved = new CompoundTag();
        // The data is saved before clearing, so the tag still holds the jumper while the curse
        // manager empties the player's curses.
        player().addAdditionalSaveData(saved);
        CursedChestsAPI.getCurseManager().clearCurses(player());

        // Reading the tag back restores the saved instance with its progress rather than a fresh
        // curse.
        player().readAdditionalSaveData(saved);
        final List<CurseInstance> loaded = curses();
        assertEquals(1, loaded.size());
        final var jumper = (JumperCurseInstance) loaded.get(0);
        assertEquals(1, jumper.getAmplifier());
        // 49 = 90 - 41, the constant duration minus the ticks run before saving.
        assertEquals(49, jumper.getTicksLeft());
        // The {min: 1, max: 2} range loads back as a provider equal to NumberProvider(1, 2).
        assertEquals(new NumberProvider(1f, 2f), jumper.getBaseDamage());
        // The loaded list still takes new curses.
        addCurse("{type: 'cursedchests:wounded', tethered: false}");
        assertEquals(2, curses().size());

        // A save without the mod's data clears what the player held.
        saved.remove("BalmDataAttachments");
        player().readAdditionalSaveData(saved);
        assertTrue(curses().isEmpty());
    }
}
