// Stand-in for Brigadier's StringArgumentType: a small working replacement written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /**
     * Takes the whole word as a String here, unlike Brigadier, which reads from a StringReader and
     * stops at the first character it cannot take.
     */
    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (word.isEmpty()) {
            throw new CommandSyntaxException("Expected a word");
        }
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-' || c == '.' || c == '+';
            if (!allowed) {
                throw new CommandSyntaxException("Invalid character '" + c + "' in word '" + word + "'");
            }
        }
        return word;
    }
}
