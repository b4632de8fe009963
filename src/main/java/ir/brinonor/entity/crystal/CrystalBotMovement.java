/*
 * Holds movement timers and computes navigation goals from the bot's and the target's positions.
 * predict extrapolates the target sideways, and move runs each non-elytra tick for sprinting,
 * stuck recovery, random jumps and strafe re-rolls. chase, retreat and moveAway issue navigation
 * requests. The entity calls updateTimers once per tick before any of these and owns
 * predictionTimer's reset. All scaling comes from the difficulty passed at construction, so a new
 * instance is built when it changes.
 */
package ir.brinonor.entity.crystal;

import net.minecraft.class_243;
import net.minecraft.class_3222;

/**
 * Movement & prediction for CrystalBotEntity.
 *
 * Handles sprint toggling, random jumps, stuck detection and strafe timing.
 */
public class CrystalBotMovement {

    private final CrystalBotEntity bot;
    private final CrystalBotDifficulty diff;

    /**
     * Re-rolled to 1 or -1 every 20 ticks by move; nothing in this class reads it.
     */
    public int strafeDirection = 1;
    public int strafeTimer = 0;
    public int sprintTimer = 0;
    public int jumpTimer = 0;
    public int stuckTimer = 0;
    public int predictionTimer = 0;

    public boolean isSprinting = false;
    /**
     * Replaced in the constructor with the bot's actual position, so the first stuck check
     * compares against a real location.
     */
    public class_243 lastPosition  = class_243.field_1353;
    public class_243 predictedPos  = class_243.field_1353;

    public CrystalBotMovement(CrystalBotEntity bot, CrystalBotDifficulty diff) {
        this.bot = bot;
        this.diff = diff;
        this.lastPosition = bot.method_19538();
    }

    public class_243 predict(class_3222 target) {
        class_243 pos = target.method_19538();
        class_243 vel = target.method_18798();
        int ticks = 6;
        // Only x and z are extrapolated, by 6 ticks of velocity scaled by accuracy. For example, x
        // velocity 0.2 with accuracy 0.5 gives 0.6 blocks ahead, while accuracy 0 returns the
        // current position.
        return new class_243(
            pos.field_1352 + vel.field_1352 * ticks * diff.accuracy,
            pos.field_1351,
            pos.field_1350 + vel.field_1350 * ticks * diff.accuracy);
    }

    public void updateTimers() {
        // Clamping at zero keeps the <= 0 checks true until a timer is deliberately reset.
        sprintTimer     = Math.max(0, sprintTimer - 1);
        jumpTimer       = Math.max(0, jumpTimer - 1);
        strafeTimer     = Math.max(0, strafeTimer - 1);
        predictionTimer = Math.max(0, predictionTimer - 1);
    }

    public void move(double dist, class_3222 target) {
        // Sprint
        boolean sprintDesired = diff.ordinal() >= 2 && dist > 6;
        if (sprintDesired && !isSprinting) { bot.method_5728(true); isSprinting = true; }
        else if (!sprintDesired && isSprinting) { bot.method_5728(false); isSprinting = false; }

        // Stuck detection + jump boost
        double moved = bot.method_19538().method_1022(lastPosition);
        // The bot counts as stuck when it moved under 0.05 since the previous move call. On the
        // 11th such tick in a row it gets a 0.3 upward push.
        if (moved < 0.05) stuckTimer++;
        else stuckTimer = 0;
        lastPosition = bot.method_19538();

        if (stuckTimer > 10) {
            bot.method_18799(bot.method_18798().method_1031(0, 0.3, 0));
            stuckTimer = 0;
        }

        // Random jump
        if (jumpTimer <= 0 && bot.method_24828() && Math.random() < diff.aggression * 0.15) {
            // The per-tick chance is aggression * 0.15, so aggression 1.0 gives 15%. A jump needs
            // method_24828 to be true and is followed by a 15-tick cooldown.
            bot.method_18799(bot.method_18798().method_1031(0, 0.4, 0));
            jumpTimer = 15;
        }

        // Strafe
        if (strafeTimer <= 0) {
            strafeDirection = Math.random() < 0.5 ? 1 : -1;
            strafeTimer = 20;
        }
    }

    public void chase(double dist, class_3222 target) {
        // Speed rises by 0.06 per difficulty ordinal, so ordinal 2 gives 1.12. Within 4 blocks no
        // request is made.
        if (dist > 4.0)
            bot.method_5942().method_6335(target, 1.0 + diff.ordinal() * 0.06);
    }

    public void retreat(class_3222 target) {
        // Sprint is only switched on here; move turns it off later once sprinting is no longer
        // desired.
        if (diff.ordinal() >= 2) { bot.method_5728(true); isSprinting = true; }
        double dx = bot.method_23317() - target.method_23317();
        double dz = bot.method_23321() - target.method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        // The goal is 6 blocks straight away from the target in the horizontal plane, at the bot's
        // own height. With identical x and z, len is 0 and no request is issued.
        if (len > 0)
            bot.method_5942().method_6337(bot.method_23317() + (dx / len) * 6, bot.method_23318(), bot.method_23321() + (dz / len) * 6, 0.8);
    }

    public void moveAway(class_3222 target) {
        double dx = bot.method_23317() - target.method_23317();
        double dz = bot.method_23321() - target.method_23321();
        // Mirrors retreat with a 4-block step and no sprint; when len is zero, no navigation
        // request is made.
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len > 0)
            bot.method_5942().method_6337(bot.method_23317() + (dx / len) * 4, bot.method_23318(), bot.method_23321() + (dz / len) * 4, 0.8);
    }
}
