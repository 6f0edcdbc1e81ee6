// Stand-in for the game's (Minecraft 1.21.1) ClientLevel: the client's copy of a server level, fed by it in-process; runs client tickers and plays local effects.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;
    private final List<Player> players = new ArrayList<>();

    // Links itself as the server level's mirror.
    public ClientLevel(ServerLevel server) {
        super(true, server.random.nextLong());
        this.server = server;
        server.setClientMirror(this);
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    @Override
    public List<Player> players() {
        return players;
    }

    public void tick() {
        gameTime = server.getGameTime();
        tickBlockEntities();
    }

    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        System.out.println("[sound] (client) " + sound(x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        System.out.println("[particles] " + BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " at " + at(x, y, z));
    }
}
