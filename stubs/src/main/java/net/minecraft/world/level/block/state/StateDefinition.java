// Stand-in for the game's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states;

    private StateDefinition(List<S> states) {
        this.states = states;
    }

    public List<S> getPossibleStates() {
        return states;
    }

    public S any() {
        return states.get(0);
    }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        // sorted by name, as the game lists them
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                // A repeated name silently replaces the earlier property; the game rejects
                // duplicates.
                this.properties.put(property.getName(), property);
            }
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
            for (Property<?> property : properties.values()) {
                final var next = new ArrayList<Map<Property<?>, Comparable<?>>>();
                for (var combination : combinations) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        final var values = new LinkedHashMap<>(combination);
                        values.put(property, value);
                        next.add(values);
                    }
                }
                combinations = next;
            }
            final var byValues = new LinkedHashMap<Map<Property<?>, Comparable<?>>, S>();
            combinations.forEach(values -> byValues.put(values, factory.create(owner, values)));
            byValues.values().forEach(state -> state.populateNeighbours(byValues));
            return new StateDefinition<>(List.copyOf(byValues.values()));
        }
    }
}
