// Stand-in for balm's BalmEvents: fed by the game bus.
package net.blay09.mods.balm.api.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.blay09.mods.balm.api.event.client.GuiDrawEvent;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class BalmEvents {

    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();
    private final List<ServerPlayerTickHandler> serverPlayerTickHandlers = new ArrayList<>();

    public BalmEvents() {
        final var bus = NeoForge.EVENT_BUS;
        bus.addListener(PlayerTickEvent.Pre.class, event -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                serverPlayerTickHandlers.forEach(it -> it.handle(player));
            }
        });
        bus.addListener(PlayerEvent.PlayerLoggedInEvent.class, event -> fire(new PlayerLoginEvent((ServerPlayer) event.getEntity())));
        bus.addListener(net.neoforged.neoforge.event.entity.living.LivingDeathEvent.class, event -> fire(new LivingDeathEvent(event.getEntity(), event.getSource())));
        bus.addListener(BlockEvent.BreakEvent.class, event -> fire(new BreakBlockEvent(event.getPlayer(), event.getState())));
        bus.addListener(RenderGuiEvent.Post.class, event -> fire(new GuiDrawEvent.Post(event.getGuiGraphics(), GuiDrawEvent.Element.ALL)));
    }

    public <T> void onEvent(Class<T> eventClass, Consumer<T> listener) {
        listeners.computeIfAbsent(eventClass, it -> new ArrayList<>()).add((Consumer<Object>) listener);
    }

    // ServerPlayer and Start are the only type and phase.
    public <T> void onTickEvent(TickType<T> type, TickPhase phase, T handler) {
        serverPlayerTickHandlers.add((ServerPlayerTickHandler) handler);
    }

    private void fire(Object event) {
        listeners.getOrDefault(event.getClass(), List.of()).forEach(it -> it.accept(event));
    }
}
