/*
 * Tests the block entity state machine by building states, wiring them with StateMachine.builder()
 * and driving them with tick(context). Named states append their enter and exit hooks to log, so a
 * test can check both which callbacks ran and their order. The tests cover these rules: a trigger
 * moves only from its source state and its hooks wait for the next tick; a timeout state moves on
 * the tick after its duration; an interval state fires once per interval; save and load keep the
 * current state and its ticks. The builder rejects a state with no way out and a trigger already
 * bound to another machine.
 */
package net.blay09.mods.cursedchests.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StateMachineTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * log.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Passed to tick only; the hooks in these tests ignore it.
     */
    private final Object context = new Object();

    /**
     * The onEnter hook logs "enter <name>" and the onExit hook logs "exit <name>", which lets the
     * tests assert the exact callback order.
     */
    private SimpleState<Object> state(String name) {
        return new SimpleState<>(ResourceLocation.fromNamespaceAndPath("test", name))
                .onEnter((context, state) -> log.add("enter " + name))
                .onExit((context, state) -> log.add("exit " + name));
    }

    /**
     * Has no hooks; the timeout test shows it reports complete after duration ticks.
     */
    private static SimpleTimeoutState<Object> timeout(String name, int duration) {
        return new SimpleTimeoutState<>(ResourceLocation.fromNamespaceAndPath("test", name), duration);
    }

    @Test
    void triggersMoveOnlyFromTheirStateAndDeferEnterAndExit() {
        final var locked = state("locked");
        final var opening = state("opening");
        final var open = state("open");
        final var unlock = new StateMachineTrigger<Object>();
        // locked moves to opening only when unlock fires, opening moves on to open unconditionally
        // through always, and open is the terminal state.
        final var machine = StateMachine.builder().initial(locked).trigger(locked, opening, unlock).always(opening, open).terminate(open).validateAndBuild();

        // The trigger switches the current state at once, but no enter or exit hook runs until the
        // next tick, so log is still empty.
        assertTrue(unlock.trigger());
        assertTrue(machine.is(opening));
        assertTrue(log.isEmpty());
        // Once locked is no longer current, firing the same trigger returns false and changes
        // nothing.
        assertFalse(unlock.trigger());

        // A single tick runs the deferred exit and enter of the trigger move and then the always
        // move with its own hooks, which gives the four log entries in order.
        machine.tick(context);
        assertTrue(machine.is(open));
        assertEquals(List.of("exit locked", "enter opening", "exit opening", "enter open"), log);
    }

    @Test
    void timeoutStatesMoveOnTheTickAfterTheirDuration() {
        final var wait = timeout("wait", 3);
        final var done = state("done");
        final var machine = StateMachine.builder().initial(wait).timeout(wait, done).terminate(done).validateAndBuild();
        // With a duration of 3, three ticks mark the state complete but leave the machine in wait;
        // only the fourth tick takes the timeout transition.
        for (int i = 0; i < 3; i++) {
            machine.tick(context);
        }
        assertTrue(machine.is(wait));
        assertTrue(wait.isComplete());
        machine.tick(context);
        assertTrue(machine.is(done));
    }

    @Test
    void intervalStatesRunOncePerInterval() {
        final var wait = new SimpleIntervalState<Object>(ResourceLocation.fromNamespaceAndPath("test", "wait"), 3)
                .onInterval((context, state) -> log.add("interval " + state.getTimesRun()));
        // The single state is both initial and terminal, so the machine never leaves it and only
        // the interval hook runs.
        final var machine = StateMachine.builder().initial(wait).terminate(wait).validateAndBuild();
        // Seven ticks with an interval of 3 give two runs, on ticks 3 and 6, with times-run 1 and
        // 2; the seventh tick leaves 1 tick counted toward the next interval.
        for (int i = 0; i < 7; i++) {
            machine.tick(context);
        }
        assertEquals(List.of("interval 1", "interval 2"), log);
        assertEquals(1, wait.getTicksPassed());
    }

    @Test
    void saveAndLoadKeepTheCurrentStateAndItsProgress() {
        final var first = timeout("first", 5);
        final var second = timeout("second", 5);
        // The two timeouts lead into each other, so the cycle has no dead end and passes
        // validation without a terminal state.
        final var machine = StateMachine.builder().initial(first).timeout(first, second).timeout(second, first).validateAndBuild();
        // Seven ticks finish first's 5 ticks and leave second as the current state, with the 2
        // ticks checked after loading.
        for (int i = 0; i < 7; i++) {
            machine.tick(context);
        }
        final var tag = new CompoundTag();
        machine.save(tag);

        // This is a separate machine built from new state objects that share only the ids and the
        // graph with the saved one.
        final var loadedFirst = timeout("first", 5);
        final var loadedSecond = timeout("second", 5);
        final var loaded = StateMachine.builder().initial(loadedFirst).timeout(loadedFirst, loadedSecond).timeout(loadedSecond, loadedFirst).validateAndBuild();
        loaded.load(tag);
        assertTrue(loaded.is(loadedSecond));
        assertEquals(2, loadedSecond.getTicksPassed());
        // Only the current state is saved, so the finished first state loads with no progress.
        assertEquals(0, loadedFirst.getTicksPassed());
    }

    @Test
    void buildingRejectsDeadEndsAndTriggersSharedByTwoMachines() {
        final var locked = state("locked");
        final var open = state("open");
        final var trigger = new StateMachineTrigger<Object>();
        // Without terminate(open), open has no way out, so validation throws an
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> StateMachine.builder().initial(locked).trigger(locked, open, trigger).validateAndBuild());
        // build() succeeds here and binds the trigger to this machine.
        StateMachine.builder().initial(locked).trigger(locked, open, trigger).terminate(open).build();
        // The same trigger in a second machine is rejected even by plain build(), with an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> StateMachine.builder().initial(locked).trigger(locked, open, trigger).terminate(open).build());
    }
}
