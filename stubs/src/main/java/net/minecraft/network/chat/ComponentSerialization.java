// Stand-in for ComponentSerialization.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class ComponentSerialization {
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = StreamCodec.of(ComponentSerialization::write, ComponentSerialization::read);

    private static void write(FriendlyByteBuf buf, Component component) {
        // Only MutableComponent values can be written; any other Component fails this cast.
        var c = (MutableComponent) component;
        buf.writeUtf(c.text);
        buf.writeVarInt(c.args == null ? -1 : c.args.length);
        if (c.args != null) {
            for (Object arg : c.args) {
                buf.writeByte(arg instanceof Component ? 1 : 0);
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
        var text = buf.readUtf();
        int count = buf.readVarInt();
        Object[] args = count < 0 ? null : new Object[count];
        for (int i = 0; i < count; i++) {
            args[i] = buf.readByte() != 0 ? read(buf) : buf.readUtf();
        }
        var c = new MutableComponent(text, args);
        for (int i = buf.readVarInt(); i > 0; i--) {
            c.withStyle(buf.readEnum(ChatFormatting.class));
        }
        return c;
    }
}
