// Stand-in for Brigadier's Suggestions: sorted, distinct suggestions for one input.
package com.mojang.brigadier.suggestion;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> suggestions;

    public Suggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public List<Suggestion> getList() {
        return suggestions;
    }

    public boolean isEmpty() {
        return suggestions.isEmpty();
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    public static Suggestions create(String command, Collection<Suggestion> suggestions) {
        final Map<String, Suggestion> sorted = new TreeMap<>(String::compareToIgnoreCase);
        suggestions.forEach(s -> sorted.putIfAbsent(s.getText(), s));
        return new Suggestions(List.copyOf(sorted.values()));
    }
}
