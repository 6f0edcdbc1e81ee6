// Stand-in for the game's (Minecraft 1.21.1) SuggestionProviders: named suggestion providers that delegate.
package net.minecraft.commands.synchronization;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.resources.ResourceLocation;

public class SuggestionProviders {
    private static final Map<ResourceLocation, SuggestionProvider<SharedSuggestionProvider>> PROVIDERS_BY_NAME = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <S extends SharedSuggestionProvider> SuggestionProvider<S> register(ResourceLocation name, SuggestionProvider<SharedSuggestionProvider> provider) {
        if (PROVIDERS_BY_NAME.putIfAbsent(name, provider) != null) {
            throw new IllegalArgumentException("A command suggestion provider is already registered with the name " + name);
        }
        return (context, builder) -> provider.getSuggestions((CommandContext<SharedSuggestionProvider>) (Object) context, builder);
    }
}
