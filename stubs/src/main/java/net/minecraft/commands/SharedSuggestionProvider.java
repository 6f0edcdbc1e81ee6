// Stand-in for the game's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggestResource(Stream<ResourceLocation> ids, SuggestionsBuilder builder) {
        final var typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        // Matches only prefixes, and paths in any namespace, unlike the game's matching.
        ids.filter(id -> id.toString().startsWith(typed) || id.getPath().startsWith(typed))
                .forEach(id -> builder.suggest(id.toString()));
        return builder.buildFuture();
    }
}
