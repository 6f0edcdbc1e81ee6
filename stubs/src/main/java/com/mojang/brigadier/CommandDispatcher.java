// Stand-in for Brigadier's CommandDispatcher: the command tree; parses, runs and completes command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        final LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public ParseResults<S> parse(String command, S source) {
        return parseNodes(root, new StringReader(command), new CommandContextBuilder<>(source));
    }

    // Tries each usable child at the reader; the best outcome read the whole line without errors.
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
        final Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        final List<ParseResults<S>> potentials = new ArrayList<>();
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(contextSoFar.getSource())) {
                continue;
            }
            final CommandContextBuilder<S> context = contextSoFar.copy();
            final StringReader reader = new StringReader(original);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException(() -> "Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            context.withNode(child, reader.getCursor()).withCommand(child.getCommand());
            if (reader.canRead(2)) {
                reader.skip();
                potentials.add(parseNodes(child, reader, context));
            } else {
                potentials.add(new ParseResults<>(context, reader, Map.of()));
            }
        }
        return potentials.stream()
                .min(Comparator.comparing((ParseResults<S> p) -> p.getReader().canRead()).thenComparing(p -> !p.getExceptions().isEmpty()))
                .orElseGet(() -> new ParseResults<>(contextSoFar, original, errors));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        final CommandContextBuilder<S> context = parse.getContext();
        if (parse.getReader().canRead()) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            throw new CommandSyntaxException(context.getNodes().isEmpty() ? () -> "Unknown command" : () -> "Incorrect argument for command");
        }
        if (context.getCommand() == null) {
            throw new CommandSyntaxException(() -> "Unknown command");
        }
        // Runs the command once; Brigadier also follows redirects and forks, running the command
        // for each forked source.
        return context.getCommand().run(context.build());
    }

    // Suggests the children of the last node that ends before the end of the line, for the text after it.
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        final CommandContextBuilder<S> context = parse.getContext();
        final String input = parse.getReader().getString();
        CommandNode<S> parent = root;
        int start = 0;
        for (Map.Entry<CommandNode<S>, Integer> entry : context.getNodes().entrySet()) {
            if (input.length() <= entry.getValue()) {
                break;
            }
            parent = entry.getKey();
            start = entry.getValue() + 1;
        }
        final CommandContext<S> commandContext = context.build();
        final List<Suggestion> suggestions = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (child.canUse(context.getSource())) {
                try {
                    // Each provider is awaited in turn with join, whereas Brigadier starts them
                    // all and combines their futures without blocking.
                    suggestions.addAll(child.listSuggestions(commandContext, new SuggestionsBuilder(input, start)).join().getList());
                } catch (CommandSyntaxException ignored) {
                    // A provider that fails offers nothing.
                }
            }
        }
        return CompletableFuture.completedFuture(Suggestions.create(suggestions));
    }
}
