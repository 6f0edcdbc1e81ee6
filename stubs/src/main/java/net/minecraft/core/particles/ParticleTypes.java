// Stand-in for ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    /**
     * Only the soul type exists here.
     */
    public static final SimpleParticleType SOUL = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "soul", new SimpleParticleType());
}
