// Stand-in for Brigadier's SuggestionsBuilder: a small working replacement written from the mod's calls.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remainingLower;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String remaining) {
        this.remainingLower = remaining.toLowerCase(Locale.ROOT);
    }

    /**
     * Filters by prefix, ignoring case; Brigadier's suggest only skips text equal to the input.
     */
    public SuggestionsBuilder suggest(String text) {
        if (text != null && text.toLowerCase(Locale.ROOT).startsWith(remainingLower) && !result.contains(text)) {
            result.add(text);
        }
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(new ArrayList<>(result)));
    }
}
