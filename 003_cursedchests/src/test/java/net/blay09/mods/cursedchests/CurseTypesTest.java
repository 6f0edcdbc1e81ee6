/*
 * Adds one curse at a time to the single test player and drives ticks and actions from the
 * console. Each test then reads back health, the remaining curses, the effects, or the lock of a
 * chest being unlocked. Health is reset to 20 before each test, so every damage check is 20 minus
 * the hurt expected so far. With this escalation, failure n costs baseDamage times n.
 */
package net.blay09.mods.cursedchests;

import net.blay09.mods.cursedchests.effect.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

import static net.blay09.mods.cursedchests.block.CursedChestBlock.LockState.LOCKED;
import static net.blay09.mods.cursedchests.block.CursedChestBlock.LockState.UNLOCKING;
import static org.junit.jupiter.api.Assertions.*;

/**
 * One test per curse type, each through the curse manager as the chests apply them. The escalating
 * curses hurt more with each failure and, at their cap, fail the unlock of the chest.
 */
class CurseTypesTest extends GameTest {

    /**
     * Reads the current player each time, because respawning replaces the player object.
     */
    private static float health() {
        return player().getHealth();
    }

    @Test
    void jumperHurtsWhenThePlayerStopsJumping() {
        final BlockPos chest = unlockingChest(100);
        // A jump at tick 10 restarts the 10-tick window, so health holds through tick 20. One tick
        // later, 11 ticks have passed without a jump, and baseDamage 2 takes health from 20 to 18.
        // Another 11 ticks make a second failure, which meets maxAmplifier 1 and relocks the
        // chest.
        addCurse("{type: 'cursedchests:jumper', baseDamage: 2, maximumTicksBetweenJumps: 10, maxAmplifier: 1, tethered: false}");
        run("tick 10", "jump", "tick 10");
        assertEquals(20f, health());
        run("tick 1");
        assertEquals(18f, health());
        assertEquals(UNLOCKING, lock(chest));
        run("tick 11");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void runnerHurtsWhenThePlayerIsNotSprinting() {
        final BlockPos chest = unlockingChest(102);
        addCurse("{type: 'cursedchests:runner', baseDamage: 2, interval: 5, maxAmplifier: 1, tethered: false}");
        // Sprinting through one 5-tick interval costs nothing. An interval without sprinting costs
        // 2.
        run("sprint on", "tick 5");
        assertEquals(20f, health());
        run("sprint off", "tick 5");
        assertEquals(18f, health());
        // The next failed interval meets the cap and the chest goes back to locked.
        run("tick 6");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void swimmerHurtsWhenThePlayerIsOutOfWater() {
        final BlockPos chest = unlockingChest(104);
        addCurse("{type: 'cursedchests:swimmer', baseDamage: 2, interval: 5, maxAmplifier: 1, tethered: false}");
        // Water is placed where the player is teleported, so the first interval passes while
        // swimming. Teleporting down to 64 takes the player out of the water.
        run("setblock 104 70 8 minecraft:water", "tp 104.5 70 8.5", "tick 5");
        assertEquals(20f, health());
        run("tp 104.5 64 8.5", "tick 5");
        assertEquals(18f, health());
        run("tick 6");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void modestyHurtsForEachArmorPieceWorn() {
        final BlockPos chest = unlockingChest(106);
        // With no armour the interval passes. With two pieces worn it costs 1 per piece, which is
        // 2, leaving 18.
        addCurse("{type: 'cursedchests:modesty', baseDamage: 1, interval: 5, maxAmplifier: 1, tethered: false}");
        run("tick 5");
        assertEquals(20f, health());
        run("wear minecraft:leather_helmet", "wear minecraft:iron_boots", "tick 5");
        assertEquals(18f, health());
        run("tick 6");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void thirstHurtsOnEveryDrink() {
        final BlockPos chest = unlockingChest(108);
        addCurse("{type: 'cursedchests:thirst', baseDamage: 2, maxAmplifier: 1, tethered: false}");
        // The potion counts as a drink and costs 2. The apple does not count, so health ends at
        // 18.
        run("consume minecraft:potion", "consume minecraft:apple");
        assertEquals(18f, health());
        // Milk is a second drink and meets maxAmplifier 1. The extra tick lets the chest relock.
        run("consume minecraft:milk_bucket", "tick 1");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void hungerHurtsOnEveryMeal() {
        final BlockPos chest = unlockingChest(110);
        addCurse("{type: 'cursedchests:hunger', baseDamage: 2, maxAmplifier: 2, tethered: false}");
        // Bread and the apple are meals and the potion is not. The damage escalates, 2 and then 4,
        // so 20 - 6 = 14.
        run("consume minecraft:bread", "consume minecraft:potion", "consume minecraft:apple");
        assertEquals(14f, health());
        // Beef is the third meal, which meets maxAmplifier 2.
        run("consume minecraft:beef", "tick 1");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void woundedKeepsHealthAtItsLowest() {
        addCurse("{type: 'cursedchests:wounded', tethered: false}");
        // Taking 4 damage sets the lowest health at 16. The heal of 3 is undone on the next tick,
        // so health stays at 16.
        run("hurt 4", "tick 1", "heal 3", "tick 1");
        assertEquals(16f, health());
    }

    @Test
    void painHurtsWhenItsTimeRunsOut() {
        // Duration is a constant 5 ticks. Nothing happens after 4 ticks; on the fifth the curse
        // deals its 3 damage and removes itself.
        addCurse("{type: 'cursedchests:pain', damage: 3, duration: {type: 'constant', min: 5}, tethered: false}");
        run("tick 4");
        assertEquals(20f, health());
        run("tick 1");
        assertEquals(17f, health());
        assertTrue(curses().isEmpty());
    }

    @Test
    void effectCurseAppliesItsEffectForItsDuration() {
        addCurse("{type: 'cursedchests:effect', effect: 'minecraft:weakness', amplifier: 2, duration: {type: 'constant', min: 10}, tethered: false}");
        // getEffect takes a registry holder, so weakness is wrapped into one.
        final var weakness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.withDefaultNamespace("weakness")));
        // The effect is in place as soon as the curse is added, carrying the curse's amplifier.
        assertEquals(2, player().getEffect(weakness).getAmplifier());
        run("tick 10");
        // After the 10-tick duration, both the effect and the curse are gone.
        assertNull(player().getEffect(weakness));
        assertTrue(curses().isEmpty());
    }

    @Test
    void killChallengeCountsOnlyItsEntityAndFailsOnTimeout() {
        addCurse("{type: 'cursedchests:kill', entity: {tag: 'cursedchests:killable/overworld'}, count: 2}");
        // The skeleton is not counted. After one zombie the curse therefore remains; a second
        // zombie reaches the count of 2 and removes it.
        run("kill minecraft:skeleton", "kill minecraft:zombie", "tick 1");
        assertEquals(1, curses().size());
        run("kill minecraft:zombie", "tick 1");
        assertTrue(curses().isEmpty());

        final BlockPos chest = unlockingChest(112);
        // No cow is ever killed. The 3-tick duration runs out within the 4 ticks, and the failed
        // challenge relocks the chest.
        addCurse("{type: 'cursedchests:kill', entity: {id: 'minecraft:cow'}, count: 1, duration: {type: 'constant', min: 3}}");
        run("tick 4");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void mineChallengeCountsBrokenBlocks() {
        addCurse("{type: 'cursedchests:mine', block: {id: 'minecraft:stone'}, count: 2}");
        // Only the stone counts, so breaking the dirt leaves the count of 2 short.
        run("setblock 114 64 0 minecraft:stone", "setblock 115 64 0 minecraft:dirt", "break 114 64 0", "break 115 64 0", "tick 1");
        assertEquals(1, curses().size());
        run("setblock 114 64 0 minecraft:stone", "break 114 64 0", "tick 1");
        assertTrue(curses().isEmpty());
    }

    @Test
    void collectChallengeTakesMatchingPickups() {
        addCurse("{type: 'cursedchests:collect', item: {item: 'minecraft:apple'}, count: 3}");
        // The bone does not match, and two apples fall short of three.
        run("pickup minecraft:bone", "pickup minecraft:apple 2", "tick 1");
        assertEquals(1, curses().size());
        // Matching pickups go to the challenge rather than to the inventory, so no apple ends up
        // held while the bone does.
        run("pickup minecraft:apple 5", "tick 1");
        assertTrue(curses().isEmpty());
        // The apples beyond the count stay on the ground.
        assertFalse(player().getInventory().items.stream().anyMatch(it -> it.is(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("apple")))));
        assertTrue(player().getInventory().items.stream().anyMatch(it -> it.is(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("bone")))));
    }

    @Test
    void climbChallengeNeedsTheHeightAboveTheStartAndPlacedBlocksRaiseIt() {
        addCurse("{type: 'cursedchests:climb', height: 3}");
        // Start 64 plus height 3 would be 67. After one placed block, standing at 67 is not enough
        // and 68 is, so the block raised the target by one.
        run("place 116 70 0 minecraft:cobblestone", "tp 0.5 67 0.5", "tick 1");
        assertEquals(1, curses().size());
        run("tp 0.5 68 0.5", "tick 1");
        assertTrue(curses().isEmpty());
    }

    @Test
    void failureCurseFailsTheUnlockWhenItsTimeRunsOut() {
        final BlockPos chest = unlockingChest(118);
        addCurse("{type: 'cursedchests:failure', duration: {type: 'constant', min: 3}, tethered: false}");
        // The curse shows itself at once as the mod's curse of failure effect.
        assertNotNull(player().getEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ModEffects.CURSE_OF_FAILURE)));
        // At 2 of 3 ticks the chest is still unlocking. By tick 4 the duration has run out and it
        // is locked.
        run("tick 2");
        assertEquals(UNLOCKING, lock(chest));
        run("tick 2");
        assertEquals(LOCKED, lock(chest));
    }

    @Test
    void deathCurseKillsWhenItsTimeRunsOut() {
        // Kept for comparison: after death, player() returns a different object, the respawned
        // player, and this old one is dead.
        final var before = player();
        addCurse("{type: 'cursedchests:death', duration: {type: 'constant', min: 3}, tethered: false}");
        run("tick 2");
        assertSame(before, player());
        run("tick 1");
        assertNotSame(before, player());
        assertTrue(before.isDeadOrDying());
    }
}
