// Stand-in for the game's (Minecraft 1.21.1) ParticleType: a kind of particle.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
