// Stand-in for Brigadier's Suggestion: a text offered for the word at the cursor.
package com.mojang.brigadier.suggestion;

public record Suggestion(String text) {
    public String getText() {
        return text;
    }
}
