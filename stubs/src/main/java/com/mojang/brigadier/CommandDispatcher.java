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
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        final LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public ParseResults<S> parse(String command, S source) {
        return parse(new StringReader(command), source);
    }

    public ParseResults<S> parse(StringReader command, S source) {
        return parseNodes(root, command, new CommandContextBuilder<>(source));
    }

    /**
     * Tries each usable child at the reader; the best outcome is one that read the whole line without errors.
     */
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
                    throw BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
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

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        final ImmutableStringReader reader = parse.getReader();
        final CommandContextBuilder<S> context = parse.getContext();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            throw (context.getNodes().isEmpty() ? BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand() : BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument()).createWithContext(reader);
        }
        if (context.getCommand() == null) {
            throw BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
        }
        return context.getCommand().run(context.build(reader.getString()));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        return getCompletionSuggestions(parse, parse.getReader().getString().length());
    }

    /**
     * Suggests the children of the last node that ends before the cursor, for the text from its end to the cursor.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
        final CommandContextBuilder<S> context = parse.getContext();
        CommandNode<S> parent = root;
        int start = 0;
        for (Map.Entry<CommandNode<S>, Integer> entry : context.getNodes().entrySet()) {
            if (cursor <= entry.getValue()) {
                break;
            }
            parent = entry.getKey();
            start = entry.getValue() + 1;
        }
        final String input = parse.getReader().getString().substring(0, cursor);
        final CommandContext<S> commandContext = context.build(input);
        final List<Suggestion> suggestions = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (child.canUse(context.getSource())) {
                try {
                    suggestions.addAll(child.listSuggestions(commandContext, new SuggestionsBuilder(input, start)).join().getList());
                } catch (CommandSyntaxException ignored) {
                    // A provider that fails offers nothing.
                }
            }
        }
        return CompletableFuture.completedFuture(Suggestions.create(input, suggestions));
    }
}
