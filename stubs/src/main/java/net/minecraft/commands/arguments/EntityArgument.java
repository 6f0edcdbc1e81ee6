// Stand-in for the game's EntityArgument.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.translatable("argument.entity.notfound.player"));

    public static EntityArgument players() {
        return new EntityArgument();
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        final var source = context.getSource();
        final var players = source.getServer().getPlayerList();
        final var selector = context.getArgument(name, String.class);
        // Only @a, @s, @p and exact player names resolve here; the game also handles @r, @e and
        // bracketed selector options.
        final List<ServerPlayer> found = switch (selector) {
            case "@a" -> players.getPlayers();
            case "@s" -> source.getEntity() instanceof ServerPlayer player ? List.of(player) : List.of();
            case "@p" -> players.getPlayers().stream()
                    .min(Comparator.comparingDouble(it -> it.position().distanceToSqr(source.getPosition()))).stream().toList();
            default -> Stream.ofNullable(players.getPlayerByName(selector)).toList();
        };
        if (found.isEmpty()) {
            throw NO_PLAYERS_FOUND.create();
        }
        return found;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Reads just one character after the at sign and no bracketed options, unlike the game's
        // selector parser.
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            return "@" + reader.read();
        }
        return reader.readUnquotedString();
    }
}
