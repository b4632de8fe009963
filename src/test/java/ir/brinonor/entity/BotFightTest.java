/*
 * Spawns bots through the btf command in a fresh Game, then steps the world one tick at a time to
 * check how they fight. The tests cover when and how hard they hit, moving toward and away from
 * the player, healing, item use, shields, totems and the crystal bot's phases. Assertions read the
 * player's health, the bot's health and position, its public inventory, actions and brain state,
 * and counts of entities in the world. Results depend on exact tick counts, so the number of
 * game.tick steps in each test is part of what it checks.
 */
package ir.brinonor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import ir.brinonor.entity.crystal.CrystalBotEntity;
import ir.brinonor.entity.mace.MaceBotEntity;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1511;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_4969;
import net.minecraft.class_8956;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BotFightTest {
    private Game game;

    @BeforeEach
    void start() {
        game = new Game();
    }

    /**
     * Takes the last entity in the world list as the bot the command just added. The cast throws
     * if that entity has a different class.
     */
    private <T extends class_1297> T spawn(String typeAndDifficulty, Class<T> type) {
        game.command("btf bot spawn " + typeAndDifficulty);
        List<class_1297> entities = game.world.entities();
        return type.cast(entities.get(entities.size() - 1));
    }

    private long count(Class<? extends class_1297> type) {
        return game.world.entities().stream().filter(type::isInstance).count();
    }

    /**
     * Sets field_6008 to 0 before each hit so that repeated calls in one test each count, as the
     * totem tests rely on. The damage source comes from method_48802 applied to the player.
     */
    private void hit(class_1309 bot, float amount) {
        bot.field_6008 = 0;
        bot.method_5643(game.world.method_48963().method_48802(game.player), amount);
    }

    private class_1799 offHand(class_1309 bot) { return bot.method_6118(class_1304.field_6171); }

    @Test
    void swordBotHitsAPlayerThreeBlocksAway() {
        // A health of 19 after one tick means a first hit of 1 lands at once. The next hit does
        // not land during the following nine ticks; it drops health to 18 on the tenth.
        spawn("sword extreme", SwordBotEntity.class);
        game.tick(1);
        assertEquals(19.0f, game.player.method_6032());
        game.tick(9);
        assertEquals(19.0f, game.player.method_6032(), "waits attackDelay ticks");
        game.tick(1);
        assertEquals(18.0f, game.player.method_6032());
    }

    @Test
    void easySwordBotMissesAtTimesAndStillHits() {
        spawn("sword easy", SwordBotEntity.class);
        int hits = 0;
        // Runs 4800 ticks and resets health to 20 after each one, so a tick counts as a hit
        // whenever health dropped. The message assumes 200 swings, one every 24 ticks. The test
        // passes with 31 to 149 hits.
        for (int t = 0; t < 4800; t++) {
            game.tick(1);
            if (game.player.method_6032() < 20.0f) hits++;
            game.player.method_6033(20.0f);
        }
        assertTrue(hits > 30 && hits < 150, hits + " hits of 200 swings");
    }

    @Test
    void maceBotJumpsOnAWindChargeAndHits() {
        // After one tick, a single wind charge exists, the bot's upward velocity exceeds 0.9 and
        // windChargesLeft reads 127. Five ticks later the player is at 9.5, which is a 10.5 hit
        // from 20.
        MaceBotEntity bot = spawn("mace normal", MaceBotEntity.class);
        game.tick(1);
        assertEquals(1, count(class_8956.class));
        assertTrue(bot.method_18798().field_1351 > 0.9, "jumps");
        assertEquals(127, bot.inventory.windChargesLeft, "one charge a throw");
        game.tick(5);
        assertEquals(9.5f, game.player.method_6032(), "mace hit of 10.5");
    }

    @Test
    void crystalBotPlacesObsidianAndACrystalBesideThePlayerAndBreaksIt() {
        // The extreme crystal bot places field_10540 at (-2, 64, -2) on the first tick. The loop
        // then ticks at most 19 more times, until one class_1511 entity exists.
        CrystalBotEntity bot = spawn("crystal extreme", CrystalBotEntity.class);
        game.tick(1);
        assertTrue(game.world.method_8320(new class_2338(-2, 64, -2)).method_27852(class_2246.field_10540));
        int placed = 1;
        while (count(class_1511.class) == 0 && placed < 20) {
            game.tick(1);
            placed++;
        }
        assertEquals(1, count(class_1511.class));
        // crystalsLeft reads 15 after that placement. The crystal survives six more ticks and is
        // gone on the seventh, with exactly one explosion recorded.
        assertEquals(15, bot.inventory.crystalsLeft);
        game.tick(6);
        assertEquals(1, count(class_1511.class), "breaks after 4 + switchSpeed ticks, not half");
        game.tick(1);
        assertEquals(0, count(class_1511.class));
        assertEquals(1, game.world.explosions.size());
    }

    @Test
    void swordBotChasesFightsAndBacksOffByDistance() {
        // The player moves to x -4.5, away from the bot at 3.5. Two ticks later the bot has moved
        // past 3.5 without dealing damage. The player is then set one block from the bot; four
        // ticks later the distance has grown and there is still no hit.
        SwordBotEntity bot = spawn("sword hard", SwordBotEntity.class);
        game.goTo(-4.5, 64, 0.5);
        game.tick(2);
        assertTrue(bot.method_23317() < 3.5, "chases past 3.5");
        assertEquals(20.0f, game.player.method_6032(), "no hit from afar");
        game.goTo(bot.method_23317() - 1.0, 64, bot.method_23321());
        double before = bot.method_5739(game.player);
        game.tick(4);
        assertTrue(bot.method_5739(game.player) > before, "backs off under 2.2");
        assertEquals(20.0f, game.player.method_6032(), "no hit up close");
    }

    @Test
    void swordBotRetreatsAndEatsAnApple() {
        // At 8 health, two ticks raise the bot to 16, leave 4 items in its offHand stack and move
        // it beyond its spawn x of 3.5.
        SwordBotEntity bot = spawn("sword hard", SwordBotEntity.class);
        bot.method_6033(8.0f);
        game.tick(2);
        assertEquals(16.0f, bot.method_6032());
        assertEquals(4, offHand(bot).method_7947(), "four apples left");
        assertTrue(bot.method_23317() > 3.5, "moves away");
    }

    @Test
    void maceBotLandingInRangeHitsOnce() {
        MaceBotEntity bot = spawn("mace normal", MaceBotEntity.class);
        // Setting isWindCharging directly skips the jump. One tick then delivers the 10.5 hit and
        // clears the flag.
        bot.actions.isWindCharging = true;
        game.tick(1);
        assertEquals(9.5f, game.player.method_6032());
        assertFalse(bot.actions.isWindCharging);
    }

    @Test
    void maceBotShieldsWhenThePlayerSwingsClose() {
        MaceBotEntity bot = spawn("mace normal", MaceBotEntity.class);
        // The player's method_6104 with field_5808 makes the bot report method_6039 true with
        // field_8255 in its offHand slot. No wind charge is thrown that tick.
        game.player.method_6104(class_1268.field_5808);
        game.tick(1);
        assertTrue(bot.method_6039());
        assertTrue(offHand(bot).method_31574(class_1802.field_8255));
        assertEquals(0, count(class_8956.class), "no jump while shielding");
    }

    @Test
    void maceBotTakesTheAxeAgainstABlockingPlayer() {
        // Before the bot spawns, the player gets field_8255 in the first field_7544 entry and
        // starts method_6019. After the player moves to x -0.9, one tick leaves the bot holding
        // field_22025. Then up to 40 ticks run until the player's method_6039 turns false, after
        // which field_8255 must show on the player's method_7357 manager.
        game.player.method_31548().field_7544.set(0, new class_1799(class_1802.field_8255));
        game.player.method_6019(class_1268.field_5810);
        MaceBotEntity bot = spawn("mace hard", MaceBotEntity.class);
        game.goTo(-0.9, 64, 0.5);
        game.tick(1);
        assertTrue(bot.method_6118(class_1304.field_6173).method_31574(class_1802.field_22025));
        for (int i = 0; i < 40 && game.player.method_6039(); i++) game.tick(1);
        assertFalse(game.player.method_6039(), "shield broken");
        assertTrue(game.player.method_7357().method_7904(class_1802.field_8255));
    }

    @Test
    void maceBotMovesSprintingTowardsAFarPlayer() {
        MaceBotEntity bot = spawn("mace hard", MaceBotEntity.class);
        // The player is 12 blocks away at x -8.5. After one tick, both the entity's method_5624
        // and the bot's movement.isSprinting are true.
        game.goTo(-8.5, 64, 0.5);
        game.tick(1);
        assertTrue(bot.method_5624());
        assertTrue(bot.movement.isSprinting);
    }

    @Test
    void maceBotHealsOnceAnAppleAndOnceABottle() {
        MaceBotEntity bot = spawn("mace normal", MaceBotEntity.class);
        // From 5 health, one tick brings the bot to 17. goldenApplesLeft and xpBottlesLeft each
        // drop by one, to 19 and 63, for 12 health combined.
        bot.method_6033(5.0f);
        game.tick(1);
        assertEquals(17.0f, bot.method_6032());
        assertEquals(19, bot.inventory.goldenApplesLeft);
        assertEquals(63, bot.inventory.xpBottlesLeft);
    }

    @Test
    void maceBotGlidesFiftyTicksThenTakesOffTheElytra() {
        // A six-block column of field_10340 at (0, 64..69, 0) puts the player at y 70, and the bot
        // is spawned three blocks along x from there. The test waits up to 40 ticks for
        // usingElytra, then one tick for field_8833 to fill slot field_6174.
        for (int y = 64; y < 70; y++) game.world.method_8501(new class_2338(0, y, 0), class_2246.field_10340.method_9564());
        game.goTo(0.5, 70, 0.5);
        MaceBotEntity bot = spawn("mace hard", MaceBotEntity.class);
        int start = 0, ticks = 0;
        while (!bot.actions.usingElytra && start < 40) {
            game.tick(1);
            start++;
        }
        assertTrue(bot.actions.usingElytra);
        game.tick(1);
        assertTrue(bot.method_6118(class_1304.field_6174).method_31574(class_1802.field_8833));
        while (bot.actions.usingElytra && ticks < 100) {
            game.tick(1);
            ticks++;
        }
        // The 49 counted ticks plus the tick after the flag rose make 50. Two ticks after the flag
        // clears, slot field_6174 holds field_22028 again.
        assertEquals(49, ticks);
        game.tick(2);
        assertTrue(bot.method_6118(class_1304.field_6174).method_31574(class_1802.field_22028));
    }

    @Test
    void maceBotTotemSavesItFromDeath() {
        MaceBotEntity bot = spawn("mace normal", MaceBotEntity.class);
        // A 100-point hit leaves the bot alive at 1 health, and its name now shows [T:1].
        hit(bot, 100);
        assertTrue(bot.method_5805());
        assertEquals(1.0f, bot.method_6032());
        assertEquals("§eNormal §fMace Bot [T:1]", bot.method_5797().getString());
    }

    @Test
    void crystalBotWithoutObsidianFightsAPlayerThreeAndAHalfBlocksAway() {
        CrystalBotEntity bot = spawn("crystal normal", CrystalBotEntity.class);
        // With obsidianLeft at 0 and the player 3.5 blocks away (x 0.0 against 3.5), ten ticks end
        // in MELEE with some damage dealt.
        bot.inventory.obsidianLeft = 0;
        game.goTo(0.0, 64, 0.5);
        game.tick(10);
        assertEquals(CrystalBotEntity.Phase.MELEE, bot.brain.currentPhase);
        assertTrue(game.player.method_6032() < 20.0f, "hits");
    }

    @Test
    void crystalBotChargesTheAnchorThreeTimesThenBlowsItUp() {
        // t starts at 2 because one tick has already run. On each tick the loop records any change
        // in the anchor's field_23153 value. While that value is positive, it must equal the
        // number of changes so far, so it rises 1, 2, 3. The fourth change is the blast: the block
        // then has no such property and reads -1. After that, method_26215 holds, one explosion
        // exists and glowstoneLeft reads 28. Each gap between changes must be 8 to 12 ticks.
        CrystalBotEntity bot = spawn("crystal extreme", CrystalBotEntity.class);
        game.goTo(-4.5, 64, 0.5);
        game.tick(1);
        class_2338 anchor = bot.actions.placedAnchorPos;
        assertNotNull(anchor);
        List<Integer> chargedAt = new ArrayList<>();
        for (int t = 2; t < 80 && game.world.explosions.isEmpty(); t++) {
            int before = game.world.method_8320(anchor).method_28500(class_4969.field_23153).orElse(-1);
            game.tick(1);
            int after = game.world.method_8320(anchor).method_28500(class_4969.field_23153).orElse(-1);
            if (after != before) chargedAt.add(t);
            if (after > 0) assertEquals(chargedAt.size(), after);
        }
        assertEquals(1, game.world.explosions.size());
        assertTrue(game.world.method_8320(anchor).method_26215());
        assertEquals(4, chargedAt.size(), "three charges and the blast");
        assertEquals(28, bot.inventory.glowstoneLeft);
        for (int i = 1; i < 4; i++) {
            int gap = chargedAt.get(i) - chargedAt.get(i - 1);
            assertTrue(gap >= 8 && gap <= 12, "charges 8 to 12 ticks apart: " + chargedAt);
        }
    }

    @Test
    void crystalBotShieldsWhenThePlayerSwingsClose() {
        // The player stands 2 blocks from the bot, at x 1.5 against 3.5. After the swing and two
        // ticks, shieldUp is set, field_8255 is in the offHand slot and method_6039 is true.
        CrystalBotEntity bot = spawn("crystal normal", CrystalBotEntity.class);
        game.goTo(1.5, 64, 0.5);
        game.player.method_6104(class_1268.field_5808);
        game.tick(2);
        assertTrue(bot.inventory.shieldUp);
        assertTrue(offHand(bot).method_31574(class_1802.field_8255));
        assertTrue(bot.method_6039());
    }

    @Test
    void crystalBotUsesItsTotemsThenShowsItsShield() {
        // One hit leaves [T:9]. Nine more hits use the rest of the totems, after which the name
        // shows [SHIELD] and field_8255 sits in the offHand slot. The eleventh 100-point hit kills
        // the bot.
        CrystalBotEntity bot = spawn("crystal normal", CrystalBotEntity.class);
        hit(bot, 100);
        assertEquals("§eNormal §fCrystal Bot [T:9]", bot.method_5797().getString());
        for (int i = 0; i < 9; i++) hit(bot, 100);
        assertTrue(bot.method_5805());
        assertEquals("§eNormal §fCrystal Bot [SHIELD]", bot.method_5797().getString());
        assertTrue(offHand(bot).method_31574(class_1802.field_8255));
        hit(bot, 100);
        assertFalse(bot.method_5805());
    }

    @Test
    void crystalBotPearlsAwayOnItsLastTotemsAndRetreats() {
        CrystalBotEntity bot = spawn("crystal normal", CrystalBotEntity.class);
        // Eight hits come before the next tick. That tick leaves enderPearlsLeft at 31, and 20
        // ticks later the phase is RETREAT.
        for (int i = 0; i < 8; i++) hit(bot, 100);
        game.tick(1);
        assertEquals(31, bot.inventory.enderPearlsLeft);
        game.tick(20);
        assertEquals(CrystalBotEntity.Phase.RETREAT, bot.brain.currentPhase);
    }

    @Test
    void crystalBotRetreatsForFortyTicks() {
        CrystalBotEntity bot = spawn("crystal normal", CrystalBotEntity.class);
        // With xpBottlesLeft at 0, one tick from 6 health enters RETREAT and raises health to 14.
        // After 30 more ticks the bot is still retreating, past x 8.
        bot.inventory.xpBottlesLeft = 0;
        bot.method_6033(6.0f);
        game.tick(1);
        assertEquals(CrystalBotEntity.Phase.RETREAT, bot.brain.currentPhase);
        assertEquals(14.0f, bot.method_6032());
        game.tick(30);
        assertEquals(CrystalBotEntity.Phase.RETREAT, bot.brain.currentPhase);
        assertTrue(bot.method_23317() > 8, "moves away");
    }

    @Test
    void crystalBotFliesAgainAfterTheElytraCooldown() {
        // The player is 70 blocks away at x -66.5, and within two ticks the bot is using its
        // elytra. The flight loop runs at most 100 ticks. Afterwards fireworksLeft is at most 30,
        // and canUseElytra stays false until 80 more ticks have passed.
        CrystalBotEntity bot = spawn("crystal hard", CrystalBotEntity.class);
        game.goTo(-66.5, 64, 0.5);
        game.tick(2);
        assertTrue(bot.actions.usingElytra);
        int flight = 0;
        while (bot.actions.usingElytra && flight < 100) {
            game.tick(1);
            flight++;
        }
        assertFalse(bot.actions.usingElytra);
        assertTrue(bot.inventory.fireworksLeft <= 30, "boosts again every 30 ticks");
        assertFalse(bot.actions.canUseElytra());
        game.tick(80);
        assertTrue(bot.actions.canUseElytra());
    }

    @Test
    void stoppedBotStaysIdle() {
        // Stopped right after spawning, the bot keeps a null target for 40 ticks, deals no damage
        // and stays at its spawn x of 3.5.
        SwordBotEntity bot = spawn("sword extreme", SwordBotEntity.class);
        game.command("btf bot stop");
        game.tick(40);
        assertNull(bot.method_5968());
        assertEquals(20.0f, game.player.method_6032());
        assertEquals(3.5, bot.method_23317());
    }
}
