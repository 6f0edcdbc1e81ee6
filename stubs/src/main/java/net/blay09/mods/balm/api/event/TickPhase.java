// Stand-in for balm's TickPhase.
package net.blay09.mods.balm.api.event;

public enum TickPhase {
    Start
}
