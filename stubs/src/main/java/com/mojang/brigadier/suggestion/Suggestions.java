// Stand-in for Brigadier's Suggestions: sorted, distinct suggestions.
package com.mojang.brigadier.suggestion;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public record Suggestions(List<Suggestion> list) {
    public List<Suggestion> getList() {
        return list;
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    public static Suggestions create(Collection<Suggestion> suggestions) {
        // Texts differing only in case merge here; Brigadier drops only exact duplicates.
        final Map<String, Suggestion> sorted = new TreeMap<>(String::compareToIgnoreCase);
        suggestions.forEach(s -> sorted.putIfAbsent(s.text(), s));
        return new Suggestions(List.copyOf(sorted.values()));
    }
}
