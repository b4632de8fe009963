/*
 * A mob that fights one assigned player. Each tick, method_5773 counts down its timers, may open a
 * miss window, and compares method_6032 with the difficulty's retreatHealth to choose
 * handleRetreat or handleCombat; both of these can fall back on moveAway. Separately, method_6007
 * rebuilds the fixed enchanted equipment every second tick on the server. The name tag is built
 * when the target is set, so setDifficulty should come first.
 */
package ir.brinonor.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class SwordBotEntity extends class_1588 {

    /**
     * Other code in this class compares these constants by ordinal: the miss chance at 0–1, jump
     * crits from 1, and strafing and method_5728 from 2. Their order therefore changes behavior.
     * attackDelay is the tick gap between swings, retreatHealth the method_6032 threshold for
     * retreating, and aggression scales the jump chance.
     */
    public enum Difficulty {
        EASY(0.35f, 24, 6, 0.15f, "§aEasy"),
        NORMAL(0.55f, 18, 8, 0.35f, "§eNormal"),
        HARD(0.75f, 14, 10, 0.60f, "§cHard"),
        EXTREME(0.90f, 10, 12, 0.80f, "§4Extreme");

        public final float accuracy;
        public final int attackDelay;
        public final int retreatHealth;
        public final float aggression;
        public final String displayName;

        Difficulty(float accuracy, int attackDelay, int retreatHealth, float aggression, String displayName) {
            this.accuracy = accuracy;
            this.attackDelay = attackDelay;
            this.retreatHealth = retreatHealth;
            this.aggression = aggression;
            this.displayName = displayName;
        }
    }

    private Difficulty difficulty = Difficulty.NORMAL;
    private class_3222 targetPlayer;
    private boolean active = true;
    private int attackTimer = 0;
    private int retreatTimer = 0;
    private boolean retreating = false;
    private int healCooldown = 0;
    private int critJumpTimer = 0;
    private int strafeDirection = 1;
    private int strafeTimer = 0;
    private int goldenApplesLeft = 5;
    private int missCounter = 0; // ticks left in a miss window on difficulty 0-1

    public SwordBotEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5952(false);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23717, 35.0)
                .method_26868(class_5134.field_23718, 0.1);
    }

    public boolean method_5972() { return false; }

    /**
     * Whatever the level, it writes the same base values as createAttributes (20, 0.25, 1.0), so
     * difficulty only acts through the enum fields. It leaves the name tag as built in
     * setTargetPlayer.
     */
    public void setDifficulty(Difficulty diff) {
        this.difficulty = diff;
        this.method_5996(class_5134.field_23716).method_6192(20.0);
        this.method_6033(20.0f);
        this.method_5996(class_5134.field_23719).method_6192(0.25);
        this.method_5996(class_5134.field_23721).method_6192(1.0);
        applyEquipment();
    }

    public Difficulty getDifficulty() { return this.difficulty; }

    /**
     * A null player only clears the field. A non-null one also builds the tag from the current
     * difficulty, for example "§eNormal §fSword Bot" for NORMAL.
     */
    public void setTargetPlayer(class_3222 player) {
        this.targetPlayer = player;
        if (player != null) {
            this.method_5980(player);
            this.method_5665(class_2561.method_43470(difficulty.displayName + " §fSword Bot"));
            this.method_5880(true);
        }
    }

    public void start() { this.active = true; if (this.targetPlayer != null) this.method_5980(this.targetPlayer); }
    public void stop() { this.active = false; this.method_5980(null); }

    @Override
    public void method_6007() {
        super.method_6007();
        
        // Re-apply equipment every other tick on the server
        if (!this.method_37908().field_9236 && this.field_6012 % 2 == 0) {
            forceEquipItems();
        }
    }

    private void forceEquipItems() {
        class_7225.class_7226<class_1887> ench = this.method_56673().method_46762(class_7924.field_41265);
        
        class_1799 sword = new class_1799(class_1802.field_22022);
        sword.method_7978(ench.method_46747(class_1893.field_9118), 5);
        sword.method_7978(ench.method_46747(class_1893.field_9124), 2);
        sword.method_7978(ench.method_46747(class_1893.field_9119), 3);
        sword.method_7978(ench.method_46747(class_1893.field_9101), 1);
        sword.method_7978(ench.method_46747(class_1893.field_9115), 3);

        // The count follows goldenApplesLeft, but Math.max keeps it at least 1: 5 apples show 5,
        // and 0 apples still show 1.
        class_1799 gapple = new class_1799(class_1802.field_8463, Math.max(1, goldenApplesLeft));
        
        class_1799 helmet = new class_1799(class_1802.field_8805);
        helmet.method_7978(ench.method_46747(class_1893.field_9111), 4);
        helmet.method_7978(ench.method_46747(class_1893.field_9119), 3);

        class_1799 chest = new class_1799(class_1802.field_8058);
        chest.method_7978(ench.method_46747(class_1893.field_9111), 4);
        chest.method_7978(ench.method_46747(class_1893.field_9119), 3);

        class_1799 legs = new class_1799(class_1802.field_8348);
        legs.method_7978(ench.method_46747(class_1893.field_9111), 4);
        legs.method_7978(ench.method_46747(class_1893.field_9119), 3);

        class_1799 boots = new class_1799(class_1802.field_8285);
        boots.method_7978(ench.method_46747(class_1893.field_9111), 4);
        boots.method_7978(ench.method_46747(class_1893.field_9119), 3);

        // Force equipment slots
        super.method_5673(class_1304.field_6173, sword);
        super.method_5673(class_1304.field_6171, gapple);
        super.method_5673(class_1304.field_6169, helmet);
        super.method_5673(class_1304.field_6174, chest);
        super.method_5673(class_1304.field_6172, legs);
        super.method_5673(class_1304.field_6166, boots);
        
        // Prevent dropping armor/items
        for (class_1304 slot : class_1304.values()) {
            this.method_5946(slot, 0.0f);
        }
    }

    public void applyEquipment() { forceEquipItems(); }

    protected void method_5959() { this.field_6201.method_6277(0, new class_1347(this)); }

    @Override
    public void method_5773() {
        super.method_5773();
        // super runs first, so the base tick still happens while stopped or untargeted. The
        // countdowns below freeze until start is called.
        if (!active || targetPlayer == null) return;
        if (!targetPlayer.method_5805()) { this.method_5768(); return; }

        this.method_5980(targetPlayer);
        if (healCooldown > 0) healCooldown--;
        if (attackTimer > 0) attackTimer--;
        if (critJumpTimer > 0) critJumpTimer--;
        if (strafeTimer > 0) strafeTimer--;
        if (missCounter > 0) missCounter--;

        double dist = this.method_5739(targetPlayer);

        // Miss chance for lower difficulties
        if (difficulty.ordinal() <= 1 && Math.random() < (0.1 - difficulty.ordinal() * 0.04)) {
            missCounter = 10; // miss windows
        }

        // Retreat to heal
        if (this.method_6032() <= difficulty.retreatHealth && !retreating && healCooldown <= 0 && goldenApplesLeft > 0) {
            retreating = true;
            retreatTimer = 40 + (int)(Math.random() * 20);
        }

        if (retreating) {
            handleRetreat();
        } else {
            handleCombat(dist);
        }

        this.method_5988().method_35111(targetPlayer);
    }

    /**
     * The 8.0f heal needs method_6032 under 10, an expired cooldown and an apple, and then blocks
     * healing for 80 ticks. On EXTREME, 12 starts a retreat, but healing waits until the value
     * drops below 10. The retreat ends at timer expiry or above 14.
     */
    private void handleRetreat() {
        retreatTimer--;
        moveAway();
        if (healCooldown <= 0 && this.method_6032() < 10.0f && goldenApplesLeft > 0) {
            this.method_6025(8.0f);
            goldenApplesLeft--;
            healCooldown = 80;
        }
        if (retreatTimer <= 0 || this.method_6032() > 14.0f) retreating = false;
    }

    private void handleCombat(double dist) {
        if (difficulty.ordinal() >= 2) this.method_5728(dist > 5.0);

        // Bands: beyond 6 the bot chases at 0.9 + 0.05 per ordinal (EASY 0.9, EXTREME 1.05),
        // beyond 3.5 at 0.85, from 2.2 to 3.5 it fights, and under 2.2 it backs off.
        if (dist > 6.0) {
            this.method_5942().method_6335(targetPlayer, 0.9 + difficulty.ordinal() * 0.05);
        } else if (dist > 3.5) {
            this.method_5942().method_6335(targetPlayer, 0.85);
        } else if (dist >= 2.2) {
            this.method_5942().method_6340();
            // 1. Jump crit
            if (difficulty.ordinal() >= 1 && critJumpTimer <= 0 && this.method_24828()
                    && Math.random() < (0.25 * difficulty.aggression)) {
                this.method_18799(this.method_18798().method_1031(0.0, 0.42, 0.0));
                critJumpTimer = 14;
            }
            // 2. Attack with miss logic
            if (attackTimer <= 0) {
                // A swing inside a miss window still resets attackTimer, so a missed swing costs
                // the full attackDelay, for example 24 ticks on EASY.
                if (missCounter > 0) {
                    this.method_6104(class_1268.field_5808); // Just swing, don't hit
                } else {
                    this.method_6104(class_1268.field_5808);
                    targetPlayer.field_6008 = 0;
                    this.method_6121(targetPlayer);
                }
                attackTimer = difficulty.attackDelay;
            }
            // 3. Strafing
            if (difficulty.ordinal() >= 2 && strafeTimer <= 0) {
                strafeDirection = Math.random() < 0.5 ? 1 : -1;
                strafeTimer = 20;
            }
            if (strafeTimer > 0) {
                // angle is the bot-to-player bearing in x-z. Turning it by ±0.5 radians and
                // stepping 2.5 back from the player gives a point on a 2.5-radius circle around
                // the player, off to one side of the bot.
                double angle = Math.atan2(targetPlayer.method_23321() - this.method_23321(),
                                          targetPlayer.method_23317() - this.method_23317());
                angle += strafeDirection * 0.5;
                this.method_5942().method_6337(
                    targetPlayer.method_23317() - Math.cos(angle) * 2.5,
                    this.method_23318(),
                    targetPlayer.method_23321() - Math.sin(angle) * 2.5,
                    0.7
                );
            }
        } else {
            moveAway();
        }
    }

    /**
     * Aims 5 units further along the player-to-bot line. For example, a bot at x=3 and a player at
     * x=0 on the same z give dist=3 and a target x of 8. With equal x and z, dist is 0 and no move
     * is issued.
     */
    private void moveAway() {
        if (difficulty.ordinal() >= 2) this.method_5728(true);
        double dx = this.method_23317() - targetPlayer.method_23317();
        double dz = this.method_23321() - targetPlayer.method_23321();
        double dist = Math.sqrt(dx*dx + dz*dz);
        if (dist > 0) {
            this.method_5942().method_6337(
                this.method_23317() + dx / dist * 5,
                this.method_23318(),
                this.method_23321() + dz / dist * 5,
                0.7
            );
        }
    }
}
