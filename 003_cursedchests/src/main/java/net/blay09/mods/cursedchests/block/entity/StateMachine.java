/*
 * Drives one active state per context: each tick first runs the exits and enters queued by
 * setState(), then tries the current state's transitions in registration order and moves to the
 * first that yields a different state, then ticks whichever state is now current. The nested
 * Builder collects transitions, triggers, the initial state and terminal states, checks that
 * states can be left, and binds triggers to the built machine. Triggers go through setState(), so
 * their exit and enter calls run at the start of the next tick. save() and load() carry the
 * current state's id and the data of the current and always-persistent states.
 */
package net.blay09.mods.cursedchests.block.entity;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/**
 * A generic state machine implementation.
 * @param <TContext> The shared state context type.
 */
public class StateMachine<TContext> {

    /**
     * Transitions keyed by source state, each list in registration order, which is the order
     * runTransitions() tries them.
     */
    private final Multimap<StateMachineState<TContext>, StateMachineTransition<TContext, ? extends StateMachineState<TContext>>> transitionsByState;
    /**
     * Every state known to the builder, used to resolve ids on load; states sharing an id keep
     * only the last one put.
     */
    private final Map<ResourceLocation, StateMachineState<TContext>> statesById;

    private StateMachineState<TContext> currentState;
    /**
     * Filled by setState() and drained by runDeferredTasks(), so a trigger fired outside the tick
     * does not call state code immediately.
     */
    private final List<StateMachineState<TContext>> deferredEnters;
    private final List<StateMachineState<TContext>> deferredExits;

    private StateMachine(Multimap<StateMachineState<TContext>, StateMachineTransition<TContext, ? extends StateMachineState<TContext>>> transitionsByState, Map<ResourceLocation, StateMachineState<TContext>> statesById, StateMachineState<TContext> initialState) {
        this.transitionsByState = transitionsByState;
        this.statesById = statesById;
        this.currentState = initialState;
        this.deferredEnters = new ArrayList<>();
        this.deferredExits = new ArrayList<>();
    }

    public StateMachineState<TContext> getState() {
        return currentState;
    }

    /**
     * Changing to an equal state queues nothing. Two changes before the next tick queue both, e.g.
     * A to B to C later runs exit A, exit B, enter B, enter C.
     */
    public void setState(StateMachineState<TContext> newState) {
        if (!Objects.equals(currentState, newState)) {
            if (currentState != null) {
                deferredExits.add(currentState);
            }
            currentState = newState;
            if (currentState != null) {
                deferredEnters.add(currentState);
            }
        }
    }

    public void runDeferredTasks(TContext context) {
        // All exits run before any enter, and both lists are cleared only after every callback has
        // run.
        deferredExits.forEach(state -> state.exit(context));
        deferredEnters.forEach(state -> state.enter(context));
        deferredEnters.clear();
        deferredExits.clear();
    }

    public void runTransitions(TContext context) {
        // A state with no registered transitions gets an empty collection from the multimap, so
        // nothing happens.
        Collection<StateMachineTransition<TContext, ? extends StateMachineState<TContext>>> transitions = transitionsByState.get(currentState);
        for (StateMachineTransition<TContext, ? extends StateMachineState<TContext>> transition : transitions) {
            @SuppressWarnings("unchecked")
            StateMachineTransition<TContext, StateMachineState<TContext>> typedTransition = (StateMachineTransition<TContext, StateMachineState<TContext>>) transition;
            StateMachineState<TContext> nextState = typedTransition.transition(context, currentState);
            // A null result means the check failed; a result equal to the current state is also
            // skipped and the loop moves on.
            if (nextState != null && !Objects.equals(nextState, currentState)) {
                // Unlike setState(), this calls exit and enter at once, and the break allows at
                // most one transition per tick.
                currentState.exit(context);
                currentState = nextState;
                currentState.enter(context);
                break;
            }
        }
    }

    /**
     * Queued exits and enters run first, then transitions are checked, then the state current
     * after any transition is ticked, so a newly entered state ticks in the same call.
     */
    public void tick(TContext context) {
        runDeferredTasks(context);
        // With no current state only the queued tasks run.
        if (currentState != null) {
            runTransitions(context);
            currentState.tick(context);
        }
    }

    public boolean is(StateMachineState<TContext> state) {
        return Objects.equals(currentState, state);
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /**
     * State data is loaded before the current state is chosen; ids that fail to parse or match no
     * known state are ignored. The current state is set directly, without enter() or exit(), and
     * stays as it was if the key is missing or unknown.
     */
    public void load(CompoundTag tag) {
        CompoundTag statesTag = tag.getCompound("States");
        for (String key : statesTag.getAllKeys()) {
            ResourceLocation stateId = ResourceLocation.tryParse(key);
            if (stateId != null) {
                StateMachineState<TContext> state = statesById.get(stateId);
                if (state != null) {
                    state.load(statesTag.getCompound(key));
                }
            }
        }

        if (tag.contains("CurrentState")) {
            ResourceLocation stateId = ResourceLocation.tryParse(tag.getString("CurrentState"));
            if (stateId != null) {
                StateMachineState<TContext> state = statesById.get(stateId);
                if (state != null) {
                    this.currentState = state;
                }
            }
        }
    }

    /**
     * Only the current state and states reporting isAlwaysPersistent() are written, each under its
     * id string; a state that writes nothing is left out, as is an empty States tag. Example:
     * current A plus persistent B gives CurrentState A and States entries for A and B.
     */
    public void save(CompoundTag tag) {
        ResourceLocation currentId = currentState != null ? currentState.getId() : null;
        if (currentId != null) {
            tag.putString("CurrentState", currentId.toString());
        }

        CompoundTag statesTag = new CompoundTag();
        for (Map.Entry<ResourceLocation, StateMachineState<TContext>> entry : statesById.entrySet()) {
            CompoundTag stateTag = new CompoundTag();
            StateMachineState<TContext> state = entry.getValue();
            if (state == currentState || state.isAlwaysPersistent()) {
                state.save(stateTag);
                if (!stateTag.isEmpty()) {
                    statesTag.put(entry.getKey().toString(), stateTag);
                }
            }
        }
        if (!statesTag.isEmpty()) {
            tag.put("States", statesTag);
        }
    }

    /**
     * States become known to the machine only as the initial state or as the source or target of a
     * transition, timeout, always or trigger call.
     */
    public static class Builder<TContext> {

        private final Multimap<StateMachineState<TContext>, StateMachineTransition<TContext, ? extends StateMachineState<TContext>>> transitionsByState;
        private final List<Consumer<StateMachine<TContext>>> triggerBinders;
        private StateMachineState<TContext> initialState;
        /**
         * States reached by some edge and states with at least one way out; validate() compares
         * these sets.
         */
        private final Set<StateMachineState<TContext>> statesWithEnter;
        private final Set<StateMachineState<TContext>> statesWithExit;
        private final Set<StateMachineState<TContext>> terminalStates;

        public Builder() {
            this.transitionsByState = ArrayListMultimap.create();
            this.triggerBinders = new ArrayList<>();
            this.statesWithEnter = new HashSet<>();
            this.statesWithExit = new HashSet<>();
            this.terminalStates = new HashSet<>();
        }

        /**
         * The predicate is tested against the fromState captured here, which is the same object
         * whenever the machine uses this entry.
         */
        public <TFromState extends StateMachineState<TContext>, TToState extends StateMachineState<TContext>> Builder<TContext> transition(TFromState fromState, TToState toState, BiPredicate<TContext, TFromState> predicate) {
            transitionsByState.put(fromState,
                    (context, state) ->
                    predicate.test(context, fromState) ?
                            toState : null);
            statesWithExit.add(fromState);
            statesWithEnter.add(toState);
            return this;
        }

        /**
         * Fires once the timeout state's ticksPassed has reached its duration.
         */
        public <TToState extends StateMachineState<TContext>> Builder<TContext> timeout(TimeoutState<TContext> fromState, TToState toState) {
            transitionsByState.put(fromState,
                    (context, state) ->
                    TimeoutState.shouldTransition(context, fromState) ?
                            toState : null);
            statesWithExit.add(fromState);
            statesWithEnter.add(toState);
            return this;
        }

        /**
         * Moves on the first tick the source is current, unless an earlier-registered transition
         * already matched, since this function never returns null.
         */
        public <TFromState extends StateMachineState<TContext>, TToState extends StateMachineState<TContext>> Builder<TContext> always(TFromState fromState, TToState toState) {
            transitionsByState.put(fromState,
                    (context, state) ->
                    toState);
            statesWithExit.add(fromState);
            statesWithEnter.add(toState);
            return this;
        }

        /**
         * Nothing goes into the transition map; build() binds the trigger to the new machine, and
         * the state changes only when trigger() is called.
         */
        public <TFromState extends StateMachineState<TContext>, TToState extends StateMachineState<TContext>> Builder<TContext> trigger(TFromState fromState, TToState toState, StateMachineTrigger<TContext> trigger) {
            triggerBinders.add(machine -> trigger.bind(machine, fromState, toState));
            statesWithExit.add(fromState);
            statesWithEnter.add(toState);
            return this;
        }

        public Builder<TContext> initial(StateMachineState<TContext> state) {
            this.initialState = state;
            return this;
        }

        /**
         * A terminal state may have no way out without failing validation.
         */
        public Builder<TContext> terminate(StateMachineState<TContext> state) {
            terminalStates.add(state);
            return this;
        }

        public StateMachine<TContext> validateAndBuild() {
            validate();
            return build();
        }

        /**
         * Throws when a reachable non-terminal state, or the initial state, has no outgoing edge
         * of any kind.
         */
        private void validate() throws IllegalStateException {
            // Ensure that all states with an enter() behavior also have an exit() behavior, except for terminal states, which intentionally do not.
            for (StateMachineState<TContext> state : statesWithEnter) {
                if (!terminalStates.contains(state)) {
                    if (!statesWithExit.contains(state)) {
                        throw new IllegalStateException("State has no exit transitions and is not terminal: " + state.getId());
                    }
                }
            }
            if (!terminalStates.contains(initialState)) {
                if (!statesWithExit.contains(initialState)) {
                    throw new IllegalStateException("State has no exit transitions and is not terminal: " + initialState.getId());
                }
            }
        }

        /**
         * Calling build() directly skips validation. Trigger binders run after the machine exists;
         * because a trigger accepts only one machine, a second build from a builder holding
         * triggers throws.
         */
        public StateMachine<TContext> build() {
            Map<ResourceLocation, StateMachineState<TContext>> statesById = new HashMap<>();
            if (initialState != null) {
                statesById.put(initialState.getId(), initialState);
            }
            for (StateMachineState<TContext> state : statesWithEnter) {
                statesById.put(state.getId(), state);
            }
            for (StateMachineState<TContext> state : statesWithExit) {
                statesById.put(state.getId(), state);
            }

            StateMachine<TContext> machine = new StateMachine<>(transitionsByState, statesById, initialState);
            for (Consumer<StateMachine<TContext>> binder : triggerBinders) {
                binder.accept(machine);
            }
            return machine;
        }
    }
}
