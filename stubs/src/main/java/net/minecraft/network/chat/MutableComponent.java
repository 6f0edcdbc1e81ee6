// Stand-in for the game's (Minecraft 1.21.1) MutableComponent: literal text or a translation key with arguments, plus formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

    final String text;
    // Null for literal text.
    @Nullable
    final Object[] args;
    final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, @Nullable Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    // "%s" takes the next argument, "%2$s" the second; a missing argument leaves the template as it is.
    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        final String template = Language.getInstance().getOrDefault(text);
        final Matcher m = FORMAT.matcher(template);
        final StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            if (m.group(2).equals("%")) {
                m.appendReplacement(out, "%");
                continue;
            }
            final int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index < 0 || index >= args.length) {
                return template;
            }
            final Object arg = args[index];
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
