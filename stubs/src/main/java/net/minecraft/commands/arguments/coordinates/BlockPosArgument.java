// Stand-in for the game's BlockPosArgument.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class BlockPosArgument implements ArgumentType<Coordinates> {
    public static final SimpleCommandExceptionType ERROR_NOT_COMPLETE = new SimpleCommandExceptionType(Component.translatable("argument.pos3d.incomplete"));
    public static final SimpleCommandExceptionType ERROR_OUT_OF_WORLD = new SimpleCommandExceptionType(Component.translatable("argument.pos.outofworld"));

    public static BlockPosArgument blockPos() {
        return new BlockPosArgument();
    }

    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        final var pos = context.getArgument(name, Coordinates.class).getBlockPos(context.getSource());
        // Fixed height range and no loaded-chunk check, whereas the game checks the level's own
        // bounds and throws for unloaded positions.
        if (pos.getY() < -64 || pos.getY() > 319) {
            throw ERROR_OUT_OF_WORLD.create();
        }
        return pos;
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        final var parts = new double[3];
        final var relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw ERROR_NOT_COMPLETE.createWithContext(reader);
                }
                reader.skip();
            }
            if (!reader.canRead()) {
                throw ERROR_NOT_COMPLETE.createWithContext(reader);
            }
            // Caret local coordinates, which the game accepts, are not recognised here; only plain
            // integers and tilde forms parse.
            relative[i] = reader.peek() == '~';
            if (relative[i]) {
                reader.skip();
                parts[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
            } else {
                parts[i] = reader.readInt();
            }
        }
        return source -> {
            final var origin = source.getPosition();
            return BlockPos.containing(parts[0] + (relative[0] ? origin.x : 0), parts[1] + (relative[1] ? origin.y : 0),
                    parts[2] + (relative[2] ? origin.z : 0));
        };
    }
}
