// Stand-in for the game's server Main.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;

public class Main {
    public static void main(String[] args) throws IOException {
        final var datapacks = new ArrayList<Path>();
        long seed = 0;
        var gameDir = Path.of("run");
        for (int i = 0; i < args.length; i++) {
            // None of these three options exists on the game's server; here any other option
            // throws.
            switch (args[i]) {
                case "--datapack" -> datapacks.add(Path.of(args[++i]));
                case "--seed" -> seed = Long.parseLong(args[++i]);
                case "--gamedir" -> gameDir = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        final var console = new Console(MinecraftServer.boot(gameDir, datapacks, seed));
        System.out.println("[server] ready");
        final var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && console.run(line); ) {
        }
        System.exit(0);
    }
}
