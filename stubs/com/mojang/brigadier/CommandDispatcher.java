// Stand-in for Brigadier's CommandDispatcher: a small working replacement written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null);

    @SuppressWarnings("unchecked")
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> built = command.build();
        root.addChild(built);
        return (LiteralCommandNode<S>) root.getChild(built.getName());
    }

    /**
     * Only the root's direct children are searched by a single name, whereas Brigadier's findNode
     * takes a whole path of names.
     */
    public CommandNode<S> findNode(String name) {
        return root.getChild(name);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = walk(split(input), arguments, input, source);
        Command<S> command = node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int lastSpace = input.lastIndexOf(' ');
        String partial = input.substring(lastSpace + 1);
        SuggestionsBuilder result = new SuggestionsBuilder(partial);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node;
        try {
            node = walk(split(lastSpace < 0 ? "" : input.substring(0, lastSpace)), arguments, input, source);
        } catch (CommandSyntaxException e) {
            return result.buildFuture();
        }
        CommandContext<S> context = new CommandContext<>(source, arguments);
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child instanceof LiteralCommandNode) {
                result.suggest(child.getName());
            } else if (child instanceof ArgumentCommandNode<S, ?> argument) {
                SuggestionProvider<S> provider = argument.getCustomSuggestions();
                if (provider == null) {
                    continue;
                }
                try {
                    Suggestions suggestions = provider.getSuggestions(context, new SuggestionsBuilder(partial)).join();
                    if (suggestions != null) {
                        suggestions.getList().forEach(result::suggest);
                    }
                } catch (CommandSyntaxException | RuntimeException e) {
                    // a failing provider contributes nothing
                }
            }
        }
        return result.buildFuture();
    }

    private CommandNode<S> walk(List<String> words, Map<String, Object> arguments, String input, S source)
            throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : words) {
            CommandNode<S> next = node.getChild(word);
            boolean hasArguments = false;
            // If a matching literal cannot be used by the source, this falls back to the argument
            // children, whereas Brigadier tries only the literal then.
            if (!(next instanceof LiteralCommandNode) || !next.canUse(source)) {
                next = null;
                for (CommandNode<S> child : node.getChildren()) {
                    if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
                        hasArguments = true;
                        try {
                            arguments.put(argument.getName(), argument.getType().parse(word));
                            // The first argument child that parses the word wins and is not
                            // revisited if later words fail, whereas Brigadier weighs every
                            // candidate branch.
                            next = child;
                            break;
                        } catch (CommandSyntaxException e) {
                            // try the next argument child
                        }
                    }
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(hasArguments
                        ? "Incorrect argument for command at '" + word + "'"
                        : "Unknown or incomplete command: " + input);
            }
            node = next;
        }
        return node;
    }

    private static List<String> split(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.split(" ")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
