// Stand-in for the game's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import net.minecraft.network.chat.Component;

public class Commands {
    /**
     * Starts empty, unlike the game's Commands, which registers the vanilla commands when built;
     * only commands added through getDispatcher exist here.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    // A failed line also shows what could come next, as the chat box would.
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        final var line = command.startsWith("/") ? command.substring(1) : command;
        final var parse = dispatcher.parse(line, source);
        try {
            dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            // Only the raw message is sent; the game also echoes the command text up to the error.
            source.sendFailure(e.getRawMessage() instanceof Component message ? message : Component.literal(e.getRawMessage().getString()));
            if (parse.getReader().canRead() || parse.getContext().getCommand() == null) {
                final int cursor = parse.getReader().getCursor();
                final var head = cursor == 0 ? "" : line.substring(0, cursor).stripTrailing() + " ";
                final var next = dispatcher.getCompletionSuggestions(dispatcher.parse(head, source)).join().getList();
                if (!next.isEmpty()) {
                    System.out.println("[suggest] " + String.join(", ", next.stream().map(Suggestion::getText).toList()));
                }
            }
        }
    }
}
