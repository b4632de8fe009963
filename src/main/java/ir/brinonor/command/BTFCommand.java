/*
 * Registers one /btf command tree with Brigadier that drives the rest of the mod: arena generation
 * and clearing through ArenaGenerator, kit handouts through KitManager, and spawning, stopping and
 * starting the three bot kinds. Every executes block first gets the caller as a class_3222 from
 * method_9207 of the source, then passes that caller on or acts on its world and position. Bot
 * spawning maps the type and difficulty words onto the three entity classes and their difficulty
 * enums. Every executes block returns 1, whatever it did.
 */
package ir.brinonor.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import ir.brinonor.BrinoNorMod;
import ir.brinonor.arena.ArenaGenerator;
import ir.brinonor.entity.SwordBotEntity;
import ir.brinonor.entity.crystal.CrystalBotDifficulty;
import ir.brinonor.entity.crystal.CrystalBotEntity;
import ir.brinonor.entity.mace.MaceBotDifficulty;
import ir.brinonor.entity.mace.MaceBotEntity;
import ir.brinonor.kit.KitManager;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class BTFCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires check with level 2 sits on the root literal, so in Brigadier every
        // subcommand below it is unreachable for sources that fail it.
        dispatcher.register(
            class_2170.method_9247("btf")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("arena")
                    .then(class_2170.method_9247("clear")
                        .executes(ctx -> { ArenaGenerator.clear(ctx.getSource().method_9207()); return 1; }))
                    .then(class_2170.method_9247("generate")
                        .executes(ctx -> { ArenaGenerator.generate(ctx.getSource().method_9207()); return 1; })
                        .then(class_2170.method_9244("type", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // Suggestions are hints only: the argument accepts any single
                                // word, and words outside this list reach the switch below and its
                                // default branch.
                                builder.suggest("crystal");
                                builder.suggest("mace");
                                builder.suggest("sword");
                                return builder.buildFuture();
                            })
                            .executes(ctx -> {
                                class_3222 player = ctx.getSource().method_9207();
                                String type = StringArgumentType.getString(ctx, "type");
                                // Matching is exact and case-sensitive, so Crystal prints the
                                // unknown type message and builds nothing.
                                switch (type) {
                                    case "crystal" -> ArenaGenerator.generateCrystalArena(player);
                                    case "mace" -> ArenaGenerator.generateMaceArena(player);
                                    case "sword" -> ArenaGenerator.generateSwordArena(player);
                                    default -> player.method_43496(class_2561.method_43470("§cUnknown arena type!"));
                                }
                                // Returns 1 even after the unknown type message, so Brigadier
                                // reports success either way.
                                return 1;
                            }))))
                .then(class_2170.method_9247("kit")
                    .then(class_2170.method_9247("sword")
                        .executes(ctx -> { KitManager.giveSwordKit(ctx.getSource().method_9207()); return 1; }))
                    .then(class_2170.method_9247("crystal")
                        .executes(ctx -> { KitManager.giveCrystalKit(ctx.getSource().method_9207()); return 1; }))
                    .then(class_2170.method_9247("mace")
                        .executes(ctx -> { KitManager.giveMaceKit(ctx.getSource().method_9207()); return 1; }))
                    .then(class_2170.method_9247("clear")
                        .executes(ctx -> { KitManager.clearInventory(ctx.getSource().method_9207()); return 1; }))
                    .then(class_2170.method_9247("reset")
                        .executes(ctx -> {
                            // Reset is the kit clear plus two more steps on the same player:
                            // method_6033 with 0.0F, then a chat message.
                            class_3222 player = ctx.getSource().method_9207();
                            KitManager.clearInventory(player);
                            player.method_6033(0.0F);
                            player.method_43496(class_2561.method_43470("§cReset!"));
                            return 1;
                        })))
                .then(class_2170.method_9247("bot")
                    .then(class_2170.method_9247("spawn")
                        .then(class_2170.method_9244("type", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // Neither word is restricted to its suggestions; the executes
                                // block below decides what each spelling does.
                                builder.suggest("sword");
                                builder.suggest("crystal");
                                builder.suggest("mace");
                                return builder.buildFuture();
                            })
                            .then(class_2170.method_9244("difficulty", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    builder.suggest("easy");
                                    builder.suggest("normal");
                                    builder.suggest("hard");
                                    builder.suggest("extreme");
                                    return builder.buildFuture();
                                })
                                .executes(ctx -> {
                                    // An unrecognised difficulty falls back to NORMAL, so spawn
                                    // sword insane yields a NORMAL sword bot. An unrecognised type
                                    // matches no branch, spawns nothing, sends no message and
                                    // still returns 1.
                                    class_3222 player = ctx.getSource().method_9207();
                                    String type = StringArgumentType.getString(ctx, "type");
                                    String diff = StringArgumentType.getString(ctx, "difficulty");
                                    if (type.equals("sword")) {
                                        SwordBotEntity.Difficulty d = switch(diff) {
                                            case "easy" -> SwordBotEntity.Difficulty.EASY;
                                            case "normal" -> SwordBotEntity.Difficulty.NORMAL;
                                            case "hard" -> SwordBotEntity.Difficulty.HARD;
                                            case "extreme" -> SwordBotEntity.Difficulty.EXTREME;
                                            default -> SwordBotEntity.Difficulty.NORMAL;
                                        };
                                        // Each of the three branches keeps the same order: build
                                        // the bot with its registered type, set its difficulty and
                                        // target, move it, add it to the caller's world with
                                        // method_8649, and only then call start.
                                        SwordBotEntity bot = new SwordBotEntity(BrinoNorMod.SWORD_BOT,
                                            player.method_51469());
                                        bot.setDifficulty(d);
                                        bot.setTargetPlayer(player);
                                        // The bot appears 3.0 blocks along x from the player at
                                        // the same y and z; a player at (10.5, 64, -3.2) gets a
                                        // bot at (13.5, 64, -3.2).
                                        bot.method_5814(player.method_23317() + 3.0, player.method_23318(), player.method_23321());
                                        player.method_51469().method_8649(bot);
                                        bot.start();
                                        // displayName is read from the resolved enum, so after a
                                        // fallback the message shows NORMAL's display name rather
                                        // than the typed word.
                                        player.method_43496(class_2561.method_43470("§eSword Bot: " + d.displayName));
                                    } else if (type.equals("mace")) {
                                        // Same word mapping as the sword branch, but onto
                                        // MaceBotDifficulty, a separate enum from
                                        // SwordBotEntity.Difficulty, so the branches cannot share
                                        // one switch.
                                        MaceBotDifficulty d = switch(diff) {
                                            case "easy" -> MaceBotDifficulty.EASY;
                                            case "normal" -> MaceBotDifficulty.NORMAL;
                                            case "hard" -> MaceBotDifficulty.HARD;
                                            case "extreme" -> MaceBotDifficulty.EXTREME;
                                            default -> MaceBotDifficulty.NORMAL;
                                        };
                                        MaceBotEntity bot = new MaceBotEntity(BrinoNorMod.MACE_BOT,
                                            player.method_51469());
                                        bot.setDifficulty(d);
                                        bot.setTargetPlayer(player);
                                        bot.method_5814(player.method_23317() + 3.0, player.method_23318(), player.method_23321());
                                        player.method_51469().method_8649(bot);
                                        bot.start();
                                        player.method_43496(class_2561.method_43470("§cMace Bot: " + d.displayName));
                                    } else if (type.equals("crystal")) {
                                        CrystalBotDifficulty d = switch(diff) {
                                            case "easy" -> CrystalBotDifficulty.EASY;
                                            case "normal" -> CrystalBotDifficulty.NORMAL;
                                            case "hard" -> CrystalBotDifficulty.HARD;
                                            case "extreme" -> CrystalBotDifficulty.EXTREME;
                                            default -> CrystalBotDifficulty.NORMAL;
                                        };
                                        // Spawned through the same steps as the other two bots,
                                        // with CRYSTAL_BOT as its type.
                                        CrystalBotEntity bot = new CrystalBotEntity(BrinoNorMod.CRYSTAL_BOT,
                                            player.method_51469());
                                        bot.setDifficulty(d);
                                        bot.setTargetPlayer(player);
                                        bot.method_5814(player.method_23317() + 3.0, player.method_23318(), player.method_23321());
                                        player.method_51469().method_8649(bot);
                                        bot.start();
                                        player.method_43496(class_2561.method_43470("§dCrystal Bot: " + d.displayName));
                                    }
                                    return 1;
                                }))))
                    .then(class_2170.method_9247("stop")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            // Scans every entity that method_27909 yields for the caller's world
                            // and stops each bot of the three classes, whoever spawned it and
                            // whatever its target.
                            for (class_1297 e :
                                    player.method_51469().method_27909()) {
                                if (e instanceof SwordBotEntity b) b.stop();
                                if (e instanceof MaceBotEntity b) b.stop();
                                if (e instanceof CrystalBotEntity b) b.stop();
                            }
                            // Sent whether or not any bot was found.
                            player.method_43496(class_2561.method_43470("§cAll bots stopped!"));
                            return 1;
                        }))
                    .then(class_2170.method_9247("start")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            // Mirrors stop, calling start on every bot of the three classes in
                            // this world, including ones that are already running.
                            for (class_1297 e :
                                    player.method_51469().method_27909()) {
                                if (e instanceof SwordBotEntity b) b.start();
                                if (e instanceof MaceBotEntity b) b.start();
                                if (e instanceof CrystalBotEntity b) b.start();
                            }
                            // Also sent when the world holds no bots.
                            player.method_43496(class_2561.method_43470("§aAll bots started!"));
                            return 1;
                        })))
        );
    }
}
