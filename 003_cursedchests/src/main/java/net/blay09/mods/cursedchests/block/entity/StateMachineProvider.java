/*
 * Exposes the state machine owned by the implementing object.
 */
package net.blay09.mods.cursedchests.block.entity;

public interface StateMachineProvider<TContext> {

    StateMachine<TContext> getStateMachine();

}
