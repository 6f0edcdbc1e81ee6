// Stand-in for MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    final String text;
    final Object[] args;
    final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    // A missing argument leaves the template as it is.
    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        var template = Language.getInstance().getOrDefault(text);
        try {
            // String.format accepts any Java specifier here, while the game's translation only
            // understands %s, %n$s and %%.
            return String.format(template, Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray());
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
