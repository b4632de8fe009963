/*
 * Holds per-bot movement state for a MaceBotEntity and turns a target player and its distance into
 * sprint toggles, velocity nudges and navigation goals. updateTimers counts the cooldown fields
 * down by one, floored at zero. move reads and resets jumpTimer and stuckTimer, and compares
 * positions through lastPosition. chase, retreat and moveAway each set a path goal relative to the
 * target. predict gives a lead point scaled by the difficulty's predictionAccuracy.
 */
package ir.brinonor.entity.mace;

import net.minecraft.class_243;
import net.minecraft.class_3222;

public class MaceBotMovement {
    private final MaceBotEntity bot;
    private final MaceBotDifficulty diff;

    public int strafeDirection = 1;
    public int strafeTimer = 0;
    public int sprintTimer = 0;
    public int jumpTimer = 0;
    public int wTapTimer = 0;
    public int stuckTimer = 0;
    public int predictionTimer = 0;
    public boolean isSprinting = false;
    /**
     * Position recorded at the end of the previous move call; the next call compares against it to
     * detect a bot that is not moving.
     */
    public class_243 lastPosition = class_243.field_1353;
    public class_243 predictedPos = class_243.field_1353;

    public MaceBotMovement(MaceBotEntity bot, MaceBotDifficulty diff) {
        this.bot = bot;
        this.diff = diff;
        this.lastPosition = bot.method_19538();
    }

    /**
     * Extrapolates pos by vel, using 6 times the velocity on x and z and 4 times on y, each scaled
     * by acc; e.g. vel x 0.2 with acc 0.5 leads by 0.6 on x, and an acc of 0 returns the current
     * position unchanged.
     */
    public class_243 predict(class_3222 target) {
        class_243 pos = target.method_19538();
        class_243 vel = target.method_18798();
        float acc = diff.predictionAccuracy;
        return new class_243(
            pos.field_1352 + vel.field_1352 * 6.0 * acc,
            pos.field_1351 + vel.field_1351 * 4.0 * acc,
            pos.field_1350 + vel.field_1350 * 6.0 * acc
        );
    }

    /**
     * Lowers each cooldown by one per call without going below zero; stuckTimer is left alone
     * because move counts it up and clears it itself.
     */
    public void updateTimers() {
        sprintTimer = Math.max(0, sprintTimer - 1);
        jumpTimer = Math.max(0, jumpTimer - 1);
        wTapTimer = Math.max(0, wTapTimer - 1);
        strafeTimer = Math.max(0, strafeTimer - 1);
        predictionTimer = Math.max(0, predictionTimer - 1);
    }

    public void move(double dist, class_3222 target) {
        // Sprinting needs difficulty ordinal 2 or above and more than 5 distance; the isSprinting
        // flag means method_5728 is called only when the wanted state changes.
        boolean sprint = diff.ordinal() >= 2 && dist > 5;
        if (sprint && !isSprinting) {
            bot.method_5728(true);
            isSprinting = true;
        } else if (!sprint && isSprinting) {
            bot.method_5728(false);
            isSprinting = false;
        }
        // Moving under 0.05 since the last call counts as stuck; after more than 10 consecutive
        // stuck calls the bot gets 0.3 added to vertical velocity and the count restarts.
        if (bot.method_19538().method_1022(lastPosition) < 0.05) stuckTimer++;
        else stuckTimer = 0;
        lastPosition = bot.method_19538();
        if (stuckTimer > 10) {
            bot.method_18799(bot.method_18798().method_1031(0, 0.3, 0));
            stuckTimer = 0;
        }
        // Hop chance per call is aggression * 0.2, e.g. aggression 1.0 gives 20%; after a hop
        // jumpTimer becomes 12 to 21, since the random part is 0 to 9.
        if (jumpTimer <= 0 && bot.method_24828() && Math.random() < diff.aggression * 0.2) {
            bot.method_18799(bot.method_18798().method_1031(0, 0.42, 0));
            jumpTimer = 12 + (int)(Math.random() * 10);
        }
    }

    public void chase(double dist, class_3222 target) {
        // Paths toward the target only beyond 4 units; speed rises 0.06 per difficulty ordinal, so
        // ordinal 3 gives 1.18.
        if (dist > 4) {
            double speed = 1.0 + (diff.ordinal() * 0.06);
            bot.method_5942().method_6335(target, speed);
        }
    }

    public void retreat(class_3222 target) {
        if (diff.ordinal() >= 2) { bot.method_5728(true); isSprinting = true; }
        double dx = bot.method_23317() - target.method_23317();
        double dz = bot.method_23321() - target.method_23321();
        // Horizontal distance only; when it is 0 there is no away direction and nothing happens,
        // otherwise the goal is 6 units along the unit vector from target to bot, at the bot's own
        // height.
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d > 0) {
            bot.method_5942().method_6337(
                bot.method_23317() + dx / d * 6,
                bot.method_23318(),
                bot.method_23321() + dz / d * 6,
                0.8
            );
        }
    }

    public void moveAway(class_3222 target) {
        double dx = bot.method_23317() - target.method_23317();
        double dz = bot.method_23321() - target.method_23321();
        // Same away-from-target vector as retreat, but only 4 units out and without changing
        // sprint state.
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d > 0) {
            bot.method_5942().method_6337(
                bot.method_23317() + dx / d * 4,
                bot.method_23318(),
                bot.method_23321() + dz / d * 4,
                0.8
            );
        }
    }
}
