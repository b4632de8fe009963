/*
 * Decides each tick what the bot does against its target player, calling into MaceBotActions and
 * MaceBotMovement and reading the shared MaceBotInventory. tick moves first, then checks
 * priorities in order, and an earlier one that fires ends the tick: defence from above, a reactive
 * shield, then a wind charge jump in progress. The axe flag is updated between these without
 * returning. Otherwise the phase is chosen again when its timer expires and run, and healing is
 * checked last.
 */
package ir.brinonor.entity.mace;

import net.minecraft.class_3222;

public class MaceBotBrain {
    private final MaceBotEntity bot;
    private final MaceBotDifficulty diff;
    private final MaceBotInventory inv;
    private final MaceBotActions actions;
    private final MaceBotMovement move;

    /**
     * Read by the entity to choose the chest item. It is changed by decidePhase and by the
     * fall-back transitions in executePhase.
     */
    public MaceBotEntity.Phase currentPhase = MaceBotEntity.Phase.APPROACH;
    public int phaseTimer = 0;
    public int healCooldown = 0;
    public int attackTimer = 0;
    /**
     * Keeps usingAxe latched for 30 ticks, and the entity shows the axe only while this is above
     * zero.
     */
    public int axeSwitchTimer = 0;
    public int retreatTimer = 0;
    public int repairTimer = 0;

    public MaceBotBrain(MaceBotEntity bot, MaceBotDifficulty diff,
                         MaceBotInventory inv, MaceBotActions actions, MaceBotMovement move) {
        this.bot = bot;
        this.diff = diff;
        this.inv = inv;
        this.actions = actions;
        this.move = move;
    }

    public void updateTimers() {
        if (healCooldown > 0) healCooldown--;
        if (attackTimer > 0) attackTimer--;
        if (phaseTimer > 0) phaseTimer--;
        if (axeSwitchTimer > 0) axeSwitchTimer--;
        if (retreatTimer > 0) retreatTimer--;
        if (repairTimer > 0) repairTimer--;
        // The shield timer only counts down while the shield is up. tick lowers the shield once
        // the timer reaches zero.
        if (inv.shieldUp && inv.shieldTimer > 0) inv.shieldTimer--;
        actions.updateTimers();
    }

    public void tick(class_3222 target) {
        // Nothing runs, not even the timers, while the target is missing or dead.
        if (target == null || !target.method_5805()) return;
        actions.setTarget(target);
        updateTimers();
        move.updateTimers();

        double distance = bot.method_5739(target);
        // Movement runs before every priority check, so it still happens on ticks that return
        // early.
        move.move(distance, target);
        double heightDiff = target.method_23318() - bot.method_23318();

        // === Priority 1: Defend from above ===
        actions.defendFromAbove();
        // An active defence blocks every later step for its 12 ticks.
        if (actions.defendingFromAbove) return;

        // === Priority 2: Shield when target swings up close ===
        if (target.field_6252 && distance < 3.5 && !inv.shieldUp) {
            actions.raiseShield();
            return;
        }
        if (inv.shieldUp && inv.shieldTimer <= 0) actions.lowerShield();

        // === Priority 3: Axe break shield ===
        if (diff.ordinal() >= 2 && target.method_6039()) {
            if (axeSwitchTimer <= 0) { bot.usingAxe = true; axeSwitchTimer = 30; }
        } else if (axeSwitchTimer <= 0) {
            bot.usingAxe = false;
        }

        // === Priority 4: Mace Wind Charge combat ===
        if (actions.isWindCharging) {
            // While jumping, an airborne bot within 4.5 blocks strikes, and maceAttack then clears
            // the jump itself. Landing or the timer running out also ends the jump, with one last
            // strike if the bot landed in range.
            if (distance < 4.5 && !bot.method_24828()) { actions.maceAttack(); attackTimer = diff.attackDelay; }
            if (actions.windChargeTimer <= 0 || bot.method_24828()) {
                if (bot.method_24828() && distance < 4.5) { actions.maceAttack(); attackTimer = diff.attackDelay; }
                actions.isWindCharging = false;
            }
            return;
        }

        // === Phase decision ===
        if (phaseTimer <= 0 && !actions.usingElytra) decidePhase(distance, heightDiff);

        executePhase(distance);

        // === Auto-heal ===
        if (healCooldown <= 0 && bot.method_6032() < 12 && inv.hasGoldenApples()) {
            inv.consumeGoldenApple();
            healCooldown = 60;
        }

        // === XP bottle repair ===
        if (repairTimer <= 0 && bot.method_6032() < 15 && inv.hasXPBottles()) {
            inv.consumeXPBottle();
            repairTimer = 100;
        }
    }

    private void decidePhase(double distance, double heightDiff) {
        // Retreat when low
        if (bot.method_6032() <= diff.retreatHealth && inv.hasGoldenApples()) {
            currentPhase = MaceBotEntity.Phase.RETREAT;
            phaseTimer = 40;
            retreatTimer = 40;
            return;
        }

        // Elytra glide when the target is above or health is low
        if ((heightDiff > 3.0 || bot.method_6032() < 12) && distance > 4.0 && actions.canUseElytra()) {
            currentPhase = MaceBotEntity.Phase.ELYTRA_GLIDE;
            phaseTimer = 40;
            return;
        }

        // Under 4 blocks the phase is melee, otherwise approach, and either holds for 12 ticks.
        currentPhase = distance < 4.0 ? MaceBotEntity.Phase.MELEE : MaceBotEntity.Phase.APPROACH;
        phaseTimer = 12;
    }

    private void executePhase(double distance) {
        // Reads the target the entity stores through method_5980, falling back to null when that
        // is not a player.
        class_3222 target = (bot.method_5968() instanceof class_3222 p) ? p : null;

        switch (currentPhase) {
            case APPROACH -> move.chase(distance, target);

            case MELEE -> {
                // Beyond 4 blocks melee falls back to approach, and inside 1.5 blocks the bot
                // backs off instead of attacking.
                if (distance > 4.0) { currentPhase = MaceBotEntity.Phase.APPROACH; return; }
                if (distance < 1.5) { move.moveAway(target); return; }

                if (attackTimer > 0) return;

                // Axe when target shielding
                if (bot.usingAxe && target != null && target.method_6039()) {
                    actions.shieldBreak();
                    attackTimer = diff.attackDelay;
                    bot.usingAxe = false;
                    return;
                }

                // Wind Charge jump when grounded
                if (!actions.isWindCharging && bot.method_24828() && inv.hasWindCharges()) {
                    actions.windChargeJump();
                }
            }

            case RETREAT -> {
                move.retreat(target);
                // Retreat ends above 16 health or after 40 ticks, but phaseTimer still holds back
                // decidePhase until it expires.
                if (bot.method_6032() > 16 || retreatTimer <= 0) {
                    currentPhase = MaceBotEntity.Phase.APPROACH;
                }
            }

            case ELYTRA_GLIDE -> {
                // If the glide cannot start because of cooldown or difficulty, the phase falls
                // back to approach.
                if (!actions.usingElytra) actions.activateElytra();
                if (actions.usingElytra) {
                    actions.elytraGlide(distance);
                } else {
                    currentPhase = MaceBotEntity.Phase.APPROACH;
                }
            }

            default -> {
            }
        }
    }
}
