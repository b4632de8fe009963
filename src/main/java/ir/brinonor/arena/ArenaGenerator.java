/*
 * Builds PvP arenas centred on a player's current block position, either by placing a structure
 * template read from the mod's resources or, when that fails, by writing a flat square of blocks;
 * it can also wipe a larger box. Each public generator takes one of two paths: loadSchematic
 * returns true only once the template has been read and placed, and a false result leads to the
 * fallback build and a different chat message. After a successful placement, the crystal variant
 * also sets class_1928.field_19390 to false.
 */
package ir.brinonor.arena;

import ir.brinonor.BrinoNorMod;

import java.io.InputStream;
import java.util.Optional;

import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3298;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_7924;

public class ArenaGenerator {

    /**
     * loadSchematic turns each name into the id structures/<name>.nbt under the mod namespace.
     */
    private static final String CRYSTAL_ARENA = "crystal_arena";
    private static final String SWORD_ARENA = "sword_arena";
    private static final String MACE_ARENA = "mace_arena";

    public static void generateCrystalArena(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        if (loadSchematic(world, center, CRYSTAL_ARENA)) {
            player.method_51469().method_8450().method_20746(
                class_1928.field_19390).method_20758(false, player.method_51469().method_8503());
            // The § pairs are Minecraft text formatting codes for colour and bold.
            player.method_43496(class_2561.method_43470("§b§lCrystal PvP Arena Generated!"));
        } else {
            buildFallbackArena(world, center);
            player.method_43496(class_2561.method_43470("§eDefault Crystal Arena Generated (schematic not found)"));
        }
    }

    public static void generateMaceArena(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        if (loadSchematic(world, center, MACE_ARENA)) {
            player.method_43496(class_2561.method_43470("§c§lMace PvP Arena Generated!"));
        } else {
            buildFallbackArena(world, center);
            player.method_43496(class_2561.method_43470("§eDefault Mace Arena Generated (schematic not found)"));
        }
    }

    public static void generateSwordArena(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        if (loadSchematic(world, center, SWORD_ARENA)) {
            player.method_43496(class_2561.method_43470("§6§lSword PvP Arena Generated!"));
        } else {
            buildFallbackArena(world, center);
            player.method_43496(class_2561.method_43470("§eDefault Sword Arena Generated (schematic not found)"));
        }
    }

    /**
     * Never throws: a missing resource logs an error and returns false early, and any exception
     * while reading, parsing or placing is caught, logged with its message only, and also yields
     * false.
     */
    private static boolean loadSchematic(class_3218 world, class_2338 center, String name) {
        try {
            class_2960 fileId = class_2960.method_60655(BrinoNorMod.MOD_ID, "structures/" + name + ".nbt");
            Optional<class_3298> resource =
                world.method_8503().method_34864().method_14486(fileId);
            if (resource.isEmpty()) {
                BrinoNorMod.LOGGER.error("Resource not found: " + fileId);
                return false;
            }
            InputStream stream = resource.get().method_14482();
            class_2487 nbt = class_2507.method_10629(stream, class_2505.method_53898());
            stream.close();
            class_3499 template = new class_3499();
            template.method_15183(world.method_30349().method_46762(
                class_7924.field_41254), nbt);
            class_2382 sizeVec = template.method_15160();
            class_2338 size = new class_2338(sizeVec.method_10263(), sizeVec.method_10264(), sizeVec.method_10260());
            // Center the structure horizontally on the given position
            class_2338 placePos = center.method_10069(-size.method_10263() / 2, 0, -size.method_10260() / 2);
            class_3492 settings = new class_3492();
            template.method_15172(world, placePos, placePos, settings, world.field_9229, 2);
            BrinoNorMod.LOGGER.info(name + " placed! Size: " + size + " at " + placePos);
            return true;
        } catch (Exception e) {
            BrinoNorMod.LOGGER.error("Failed to load " + name + ": " + e.getMessage());
            return false;
        }
    }

    private static void buildFallbackArena(class_3218 world, class_2338 center) {
        // Radius 25 with inclusive loops from -25 to 25 covers a 51 by 51 square: one block layer
        // below the centre level, and six layers of field_10124 above it, from y 0 to 5.
        int size = 50, radius = size / 2;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                world.method_8501(center.method_10069(x, -1, z), class_2246.field_10056.method_9564());
                world.method_8501(center.method_10069(x, 0, z), class_2246.field_10124.method_9564());
                for (int y = 1; y <= 5; y++) world.method_8501(center.method_10069(x, y, z), class_2246.field_10124.method_9564());
            }
        }
        // Written after the loops, so this one block replaces the state the loops put at the
        // centre.
        world.method_8501(center, class_2246.field_10201.method_9564());
    }

    /**
     * Used when no type is given, so the untyped generate command builds the crystal arena.
     */
    public static void generate(class_3222 player) { generateCrystalArena(player); }

    public static void clear(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        // Writes field_10124 across a 101 by 101 by 41 box, with x and z from -50 to 50 and y from
        // -20 to 20, which is 418,241 single-block writes in one call.
        int radius = 50;
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                for (int y = -20; y <= 20; y++)
                    world.method_8501(center.method_10069(x, y, z), class_2246.field_10124.method_9564());
        player.method_43496(class_2561.method_43470("§cArena cleared!"));
    }
}
