// Stand-in for the game's (Minecraft 1.21.1) SharedSuggestionProvider: suggestion helpers for resource ids.
package net.minecraft.commands;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    // An id matches when it, or its path, starts with what was typed.
    static CompletableFuture<Suggestions> suggestResource(Stream<ResourceLocation> ids, SuggestionsBuilder builder) {
        final var typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        ids.filter(id -> id.toString().startsWith(typed) || id.getPath().startsWith(typed))
                .forEach(id -> builder.suggest(id.toString()));
        return builder.buildFuture();
    }
}
