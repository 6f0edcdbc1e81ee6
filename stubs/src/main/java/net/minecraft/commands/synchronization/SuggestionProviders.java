// Stand-in for the game's SuggestionProviders (names are not synced to a client here).
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.resources.ResourceLocation;

public class SuggestionProviders {
    @SuppressWarnings("unchecked")
    public static <S extends SharedSuggestionProvider> SuggestionProvider<S> register(ResourceLocation name, SuggestionProvider<SharedSuggestionProvider> provider) {
        // The name is unused here; the game also records the provider under it.
        return (context, builder) -> provider.getSuggestions((CommandContext<SharedSuggestionProvider>) (Object) context, builder);
    }
}
