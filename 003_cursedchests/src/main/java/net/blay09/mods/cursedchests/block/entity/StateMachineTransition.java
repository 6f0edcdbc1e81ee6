package net.blay09.mods.cursedchests.block.entity;

/**
 * A check whether to transition from the current state to another state, if at all.
 * @param <TContext> The shared state context type.
 */
public interface StateMachineTransition<TContext, TState extends StateMachineState<TContext>> {

    /**
     * Returns the state to move to. Null or the current state means stay.
     */
    StateMachineState<TContext> transition(TContext context, TState currentState);
}
