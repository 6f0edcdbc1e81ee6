// Stand-in for the game's (Minecraft 1.21.1) ParticleOptions: a particle to spawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
