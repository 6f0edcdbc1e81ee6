// Stand-in for Brigadier's CommandContextBuilder: collects the nodes, arguments and command while a line is parsed.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandContextBuilder<S> {
    private final S source;
    private final Map<String, Object> arguments = new LinkedHashMap<>();
    /**
     * Keyed by node, so a node parsed twice keeps one entry; Brigadier keeps an ordered list of
     * parsed nodes with text ranges.
     */
    private final Map<CommandNode<S>, Integer> nodes = new LinkedHashMap<>();
    private Command<S> command;

    public CommandContextBuilder(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public CommandContextBuilder<S> withArgument(String name, Object value) {
        arguments.put(name, value);
        return this;
    }

    // Records a parsed node and the cursor where its text ends.
    public CommandContextBuilder<S> withNode(CommandNode<S> node, int end) {
        nodes.put(node, end);
        return this;
    }

    public Map<CommandNode<S>, Integer> getNodes() {
        return nodes;
    }

    public CommandContextBuilder<S> withCommand(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    public CommandContextBuilder<S> copy() {
        final CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
        copy.arguments.putAll(arguments);
        copy.nodes.putAll(nodes);
        copy.command = command;
        return copy;
    }

    public CommandContext<S> build() {
        return new CommandContext<>(source, arguments);
    }
}
