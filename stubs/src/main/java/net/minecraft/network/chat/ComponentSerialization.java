// Stand-in for the game's (Minecraft 1.21.1) ComponentSerialization: the packet codec of components.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class ComponentSerialization {
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = StreamCodec.of(ComponentSerialization::write, ComponentSerialization::read);

    // Arguments that are not components travel as their text.
    private static void write(FriendlyByteBuf buf, Component component) {
        final var c = (MutableComponent) component;
        buf.writeUtf(c.text);
        buf.writeVarInt(c.args == null ? -1 : c.args.length);
        if (c.args != null) {
            for (Object arg : c.args) {
                buf.writeBoolean(arg instanceof Component);
                if (arg instanceof Component argComponent) {
                    write(buf, argComponent);
                } else {
                    buf.writeUtf(String.valueOf(arg));
                }
            }
        }
        buf.writeVarInt(c.formats.size());
        c.formats.forEach(buf::writeEnum);
    }

    private static Component read(FriendlyByteBuf buf) {
        final var text = buf.readUtf();
        final int count = buf.readVarInt();
        final Object[] args = count < 0 ? null : new Object[count];
        for (int i = 0; i < count; i++) {
            args[i] = buf.readBoolean() ? read(buf) : buf.readUtf();
        }
        final var c = new MutableComponent(text, args);
        for (int i = buf.readVarInt(); i > 0; i--) {
            c.withStyle(buf.readEnum(ChatFormatting.class));
        }
        return c;
    }
}
