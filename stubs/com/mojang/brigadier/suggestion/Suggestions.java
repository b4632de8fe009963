// Stand-in for Brigadier's Suggestions: a small working replacement written from the mod's calls.
package com.mojang.brigadier.suggestion;

import java.util.Collections;
import java.util.List;

public class Suggestions {
    private final List<String> list;

    Suggestions(List<String> list) {
        this.list = Collections.unmodifiableList(list);
    }

    public List<String> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
