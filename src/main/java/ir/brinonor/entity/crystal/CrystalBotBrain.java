/*
 * Picks the bot's next combat phase from the target's distance, the height difference, and the
 * bot's health and stock. Rules are tested in a fixed priority, and the first match sets
 * currentPhase and a phaseTimer and returns. updateTimers counts the brain's cooldowns and two of
 * CrystalBotActions' elytra timers down by one per call, never below zero. For crystal phases
 * decidePhase also writes actions.placedObsidianPos, so the next placement uses the obsidian it
 * found.
 */
package ir.brinonor.entity.crystal;

import net.minecraft.class_2338;
import net.minecraft.class_3222;

/**
 * CrystalBotBrain — phase decision logic.
 */
public class CrystalBotBrain {

    private final CrystalBotEntity      bot;
    private final CrystalBotDifficulty  diff;
    private final CrystalBotInventory   inv;
    private final CrystalBotActions     actions;
    private final CrystalBotMovement    move;

    /* AI state */
    public CrystalBotEntity.Phase currentPhase = CrystalBotEntity.Phase.APPROACH;
    /**
     * How many ticks the chosen phase lasts. Every branch of decidePhase sets it, and updateTimers
     * counts it down.
     */
    public int phaseTimer = 0;
    public int healCooldown = 0;
    public int repairTimer = 0;
    public int breakCrystalTimer = 0;
    public int anchorChargeTimer = 0;
    public int crossbowTimer = 0;
    public int retreatTimer = 0;

    public CrystalBotBrain(CrystalBotEntity bot,
                            CrystalBotDifficulty diff,
                            CrystalBotInventory  inv,
                            CrystalBotActions    actions,
                            CrystalBotMovement   move) {
        this.bot     = bot;
        this.diff    = diff;
        this.inv     = inv;
        this.actions = actions;
        this.move    = move;
    }

    public void updateTimers() {
        healCooldown          = Math.max(0, healCooldown - 1);
        repairTimer           = Math.max(0, repairTimer - 1);
        breakCrystalTimer     = Math.max(0, breakCrystalTimer - 1);
        anchorChargeTimer     = Math.max(0, anchorChargeTimer - 1);
        crossbowTimer         = Math.max(0, crossbowTimer - 1);
        phaseTimer            = Math.max(0, phaseTimer - 1);
        actions.elytraCooldown = Math.max(0, actions.elytraCooldown - 1);
        actions.fireworkTimer  = Math.max(0, actions.fireworkTimer - 1);
    }

    public void decidePhase(double dist, double heightDiff, class_3222 target) {
        // Last totems and low health: pearl away
        if (bot.totemsRemaining <= 3 && bot.method_6032() < 10.0F && inv.hasEnderPearls()) {
            currentPhase = CrystalBotEntity.Phase.ENDER_PEARL_ESCAPE;
            phaseTimer   = 20;
            return;
        }
        // retreatHealth comes from the difficulty, for example 6 on EASY and 12 on EXTREME.
        // Retreat is chosen only while golden apples remain to heal with.
        if (bot.method_6032() <= diff.retreatHealth && inv.goldenApplesLeft > 0) {
            currentPhase = CrystalBotEntity.Phase.RETREAT;
            phaseTimer   = 40;
            retreatTimer = 40;
            return;
        }
        // Example: at 70 blocks with the elytra on cooldown, neither this rule nor the 30–60 pearl
        // rule fits. The decision falls to the lower rules, where crossbow wins if arrows are
        // ready.
        if (dist > 60.0 && actions.canUseElytra()) {
            currentPhase = CrystalBotEntity.Phase.ELYTRA_CHASE;
            phaseTimer   = 60;
            return;
        }
        if (dist >= 30.0 && dist <= 60.0 && inv.hasEnderPearls()) {
            currentPhase = CrystalBotEntity.Phase.ENDER_PEARL_ENGAGE;
            phaseTimer   = 15;
            return;
        }

        // Target far above: crystal from nearby obsidian, or build some
        if (heightDiff > 5.0 && dist < 8.0) {
            class_2338 nearObs = actions.findNearbyObsidian(target);
            if (nearObs != null && inv.hasCrystals()) {
                actions.placedObsidianPos = nearObs;
                currentPhase = CrystalBotEntity.Phase.PLACE_CRYSTAL;
                phaseTimer   = diff.actionDelay;
                return;
            }
            if (inv.hasObsidian()) {
                currentPhase = CrystalBotEntity.Phase.PLACE_OBSIDIAN;
                phaseTimer   = diff.actionDelay;
                return;
            }
        }

        // Anchor band: the target is between one block below and two above the bot, and 4 to 9
        // blocks away.
        if (heightDiff >= -1.0 && heightDiff <= 2.0 && dist >= 4.0 && dist <= 9.0
                && inv.hasAnchor() && inv.hasGlowstone()) {
            currentPhase = CrystalBotEntity.Phase.PLACE_ANCHOR;
            phaseTimer   = diff.actionDelay;
            return;
        }

        // Example at 5.5 blocks: obsidian near the target plus crystals gives PLACE_CRYSTAL.
        // Otherwise the obsidian rule needs under 5, crossbow needs over 8 and melee needs under
        // 3, so the bot approaches for 10 ticks.
        class_2338 nearObs = actions.findNearbyObsidian(target);
        if (nearObs != null && inv.hasCrystals() && dist < 6.0) {
            actions.placedObsidianPos = nearObs;
            currentPhase = CrystalBotEntity.Phase.PLACE_CRYSTAL;
            phaseTimer   = diff.actionDelay;
        } else if (dist < 5.0 && inv.hasObsidian() && inv.hasCrystals()) {
            currentPhase = CrystalBotEntity.Phase.PLACE_OBSIDIAN;
            phaseTimer   = diff.actionDelay;
        } else if (dist > 8.0 && crossbowTimer <= 0 && inv.hasArrows()) {
            currentPhase = CrystalBotEntity.Phase.CROSSBOW;
            phaseTimer   = 25;
        } else if (dist < 3.0) {
            currentPhase = CrystalBotEntity.Phase.MELEE;
            phaseTimer   = 15;
        } else {
            currentPhase = CrystalBotEntity.Phase.APPROACH;
            phaseTimer   = 10;
        }
    }

}
