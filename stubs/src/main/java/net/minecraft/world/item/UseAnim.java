// Stand-in for UseAnim.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT, DRINK
}
