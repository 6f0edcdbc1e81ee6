/*
 * A trigger that outside code fires to move a machine between states: Builder.trigger() registers
 * source and target pairs, build() binds them, and trigger() applies the first binding whose
 * source is current. The change goes through setState(), so exit and enter run at the next tick.
 */
package net.blay09.mods.cursedchests.block.entity;

import java.util.ArrayList;
import java.util.List;

public class StateMachineTrigger<TContext> {

    private record Binding<TContext>(StateMachine<TContext> stateMachine, StateMachineState<TContext> fromState,
                                     StateMachineState<TContext> toState) {
        /**
         * True only if the machine was in fromState; the change itself is queued.
         */
        boolean tryTransition() {
            if (stateMachine.is(fromState)) {
                stateMachine.setState(toState);
                return true;
            }
            return false;
        }
    }

    private final List<Binding<TContext>> bindings = new ArrayList<>();
    private StateMachine<TContext> stateMachine;

    public void bind(StateMachine<TContext> stateMachine, StateMachineState<TContext> fromState, StateMachineState<TContext> toState) {
        // A trigger belongs to one machine; binding it to another throws.
        if (this.stateMachine == null) {
            this.stateMachine = stateMachine;
        } else if (this.stateMachine != stateMachine) {
            throw new IllegalArgumentException("Cannot bind the same trigger instance to multiple state machines");
        }
        bindings.add(new Binding<>(stateMachine, fromState, toState));
    }

    public boolean trigger() {
        for (Binding<TContext> binding : bindings) {
            if (binding.tryTransition()) {
                return true;
            }
        }

        return false;
    }
}
