/*
 * Carries out the bot's combat moves against one player target: a launching jump that spawns a
 * downward wind charge under the bot, the mace strike that ends that jump, raising and lowering
 * the shield, an axe strike on a shielding target, defence against a target dropping from above,
 * and elytra gliding. MaceBotBrain calls setTarget and then updateTimers once per tick before any
 * other method, and reads and clears the public flags and counters. Most actions return early
 * while the target is null. Shield state lives in the shared MaceBotInventory, and elytra state is
 * mirrored into the entity's own usingElytra field.
 */
package ir.brinonor.entity.mace;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_8956;

public class MaceBotActions {
    private final MaceBotEntity bot;
    private final MaceBotInventory inv;
    private final MaceBotDifficulty diff;
    private class_3222 target;

    /**
     * True from windChargeJump until maceAttack or the brain clears it, and while it is set no
     * second jump can start.
     */
    public boolean isWindCharging = false;
    /**
     * Ticks left in the airborne window: 15 plus 3 per difficulty ordinal, so 15 on EASY and 24 on
     * EXTREME.
     */
    public int windChargeTimer = 0;
    /**
     * Counts consecutive mace hits and adds 1.5 damage for each. It runs from 0 to 5 and wraps
     * back to 0 after the sixth hit.
     */
    public int attackCombo = 0;
    public boolean usingElytra = false;
    public int elytraTimer = 0;
    /**
     * Set to 60 both on activation and on deactivation, so a new glide can start only 60 ticks
     * after the last one ended.
     */
    public int elytraCooldown = 0;

    // Defense
    public boolean defendingFromAbove = false;
    /**
     * While this is above zero, defendFromAbove does not trigger again. When it runs out,
     * updateTimers ends the defence.
     */
    public int defenseTimer = 0;

    public MaceBotActions(MaceBotEntity bot, MaceBotInventory inv, MaceBotDifficulty diff) {
        this.bot = bot;
        this.inv = inv;
        this.diff = diff;
    }

    public void setTarget(class_3222 player) {
        this.target = player;
    }

    /**
     * Counts every timer down by one per call and never below zero. When defenseTimer reaches zero
     * the defence is cleared here, so a shield raised by defendFromAbove drops after 12 ticks
     * whatever the inventory's own shield timer says.
     */
    public void updateTimers() {
        if (windChargeTimer > 0) windChargeTimer--;
        if (defenseTimer > 0) {
            defenseTimer--;
            if (defenseTimer <= 0) { defendingFromAbove = false; lowerShield(); }
        }
        if (elytraTimer > 0) elytraTimer--;
        if (elytraCooldown > 0) elytraCooldown--;
    }

    public void windChargeJump() {
        // Needs a wind charge left, a target, no jump already in progress, and the grounded check
        // to pass.
        if (inv.windChargesLeft <= 0 || target == null || isWindCharging) return;
        if (!bot.method_24828()) return;

        inv.consumeWindCharge();

        // Spawns a wind charge half a block below the bot, moving straight down.
        class_8956 wc = new class_8956(class_1299.field_47243, bot.method_37908());
        wc.method_5814(bot.method_23317(), bot.method_23318() - 0.5, bot.method_23321());
        wc.method_18800(0, -1, 0);
        bot.method_37908().method_8649(wc);

        // Unit vector from bot to target. Only its horizontal parts are used below, scaled by 0.7.
        class_243 dir = target.method_19538().method_1020(bot.method_19538()).method_1029();
        // Vertical launch speed is 0.9 plus 0.1 per ordinal: 0.9 on EASY and 1.2 on EXTREME.
        double boost = 0.9 + diff.ordinal() * 0.1;
        bot.method_18800(dir.field_1352 * 0.7, boost, dir.field_1350 * 0.7);
        bot.field_6007 = true;

        isWindCharging = true;
        windChargeTimer = 15 + diff.ordinal() * 3;
    }

    public void maceAttack() {
        // A missing or dead target still ends the jump state, but a live target beyond 4.5 blocks
        // leaves it untouched.
        if (target == null || !target.method_5805()) { resetWindCharge(); return; }
        if (bot.method_5739(target) > 4.5) return;

        bot.method_6104(class_1268.field_5808);
        target.field_6008 = 0;

        // Damage is 8 plus 2.5 per ordinal plus 1.5 per combo step. For example, HARD at combo 2
        // gives 8 + 5 + 3 = 16.
        float baseDmg = 8.0f + diff.ordinal() * 2.5f;
        float comboBonus = attackCombo * 1.5f;

        target.method_5643(bot.method_48923().method_48802(target), baseDmg + comboBonus);
        // Adds 0.7 upward to the target's current velocity after the hit.
        target.method_18799(target.method_18798().method_1031(0, 0.7, 0));

        attackCombo++;
        if (attackCombo > 5) attackCombo = 0;
        resetWindCharge();
    }

    private void resetWindCharge() {
        bot.field_6017 = 0;
        isWindCharging = false;
    }

    /**
     * Marks the shield up in the shared inventory with a 15-tick timer. The brain counts that
     * timer down and lowers the shield, and updateHands keeps the offhand a shield while it is up.
     */
    public void raiseShield() {
        inv.shieldUp = true;
        inv.shieldTimer = 15;
        bot.method_6019(class_1268.field_5810);
    }

    public void lowerShield() {
        // Acts only when the shield is up, so repeated calls do nothing.
        if (inv.shieldUp) { inv.shieldUp = false; inv.shieldTimer = 0; bot.method_6021(); }
    }

    /**
     * Deals a fixed 6 damage and puts the target's shield item on a 100-tick cooldown. It then
     * makes on the target the same method_6021 call that lowerShield makes on the bot.
     */
    public void shieldBreak() {
        if (target == null) return;
        bot.method_6104(class_1268.field_5808);
        target.field_6008 = 0;
        target.method_5643(bot.method_48923().method_48802(target), 6.0f);
        target.method_7357().method_7906(class_1802.field_8255, 100);
        target.method_6021();
    }

    public void defendFromAbove() {
        if (target == null || defendingFromAbove) return;
        double heightDiff = target.method_23318() - bot.method_23318();
        double dist = bot.method_5739(target);
        // Triggers only when the target is more than 2 blocks higher, under 5 blocks away, and
        // moving down faster than 0.3. For example, a target 4 blocks up at distance 3 with
        // vertical speed -0.5 qualifies. EXTREME with charges left fires a wind charge; every
        // other case raises the shield.
        if (heightDiff > 2.0 && dist < 5.0 && target.method_18798().field_1351 < -0.3) {
            defendingFromAbove = true;
            defenseTimer = 12;
            if (diff == MaceBotDifficulty.EXTREME && inv.windChargesLeft > 0) {
                inv.consumeWindCharge();
                // Leads the target by four ticks of its horizontal velocity and two ticks of its
                // vertical velocity.
                class_243 predicted = target.method_19538().method_1031(
                        target.method_18798().field_1352 * 4, target.method_18798().field_1351 * 2, target.method_18798().field_1350 * 4);
                class_243 dir = predicted.method_1020(bot.method_19538()).method_1029();
                class_8956 wc = new class_8956(class_1299.field_47243, bot.method_37908());
                wc.method_5814(bot.method_23317(), bot.method_23320(), bot.method_23321());
                // Fired at 1.8 times the unit direction, with an extra 0.5 upward.
                wc.method_18800(dir.field_1352 * 1.8, dir.field_1351 * 1.8 + 0.5, dir.field_1350 * 1.8);
                bot.method_37908().method_8649(wc);
            } else {
                raiseShield();
            }
        }
    }

    public void activateElytra() {
        if (usingElytra || elytraCooldown > 0) return;
        // Only ordinal 2 and up (HARD, EXTREME) can glide, and a glide lasts at most 50 ticks.
        if (diff.ordinal() < 2) return;
        usingElytra = true;
        elytraTimer = 50;
        elytraCooldown = 60;
        bot.usingElytra = true;
        bot.startFallFlying();
    }

    public void elytraGlide(double distToTarget) {
        if (!usingElytra || target == null) return;
        // Each call nudges velocity toward a point 3 blocks above the target. The horizontal push
        // is 0.10 plus 0.02 per ordinal (0.14 on HARD, 0.16 on EXTREME), with a 0.03 sink.
        class_243 toTarget = target.method_19538().method_1031(0, 3, 0).method_1020(bot.method_19538()).method_1029();
        bot.method_18799(bot.method_18798().method_1031(
                toTarget.field_1352 * (0.10 + diff.ordinal() * 0.02),
                -0.03,
                toTarget.field_1350 * (0.10 + diff.ordinal() * 0.02)));

        // Eats below 14 health with no cooldown of its own, so it can repeat on every gliding tick
        // while apples last.
        if (bot.method_6032() < 14 && inv.hasGoldenApples()) {
            inv.consumeGoldenApple();
        }

        // Once more than 4 blocks above the target and within 5 blocks, dives with an extra -1
        // vertical speed and ends the glide.
        if (bot.method_23318() > target.method_23318() + 4.0 && distToTarget < 5.0) {
            bot.method_18799(bot.method_18798().method_1031(0, -1, 0));
            deactivateElytra();
            return;
        }
        // Bumped into a wall: push up and stop gliding
        if (bot.field_5976) {
            bot.method_18799(bot.method_18798().method_1031(0, 0.3, 0));
            deactivateElytra();
            return;
        }
        // Ends the glide when the 50-tick limit runs out.
        if (elytraTimer <= 0) deactivateElytra();
    }

    public void deactivateElytra() {
        usingElytra = false;
        bot.usingElytra = false;
        bot.stopFallFlying();
        // Restarting the cooldown here means a glide cut short still waits a full 60 ticks.
        elytraCooldown = 60;
    }

    public boolean canUseElytra() {
        // Matches the guards in activateElytra, so the brain only picks the glide phase when
        // activation can succeed.
        return !usingElytra && elytraCooldown <= 0 && diff.ordinal() >= 2;
    }
}
