// Stand-in for balm's BalmCommands.
package net.blay09.mods.balm.api.command;

import java.util.function.Consumer;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class BalmCommands {
    public void register(Consumer<CommandDispatcher<CommandSourceStack>> initializer) {
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, event -> initializer.accept(event.getDispatcher()));
    }
}
