/*
 * Runs a hostile combat bot that hunts one target player through a phase machine. The entity is a
 * thin per-tick coordinator over four collaborators built in the constructor: the inventory tracks
 * stock and equips gear per phase, actions places blocks and uses items, movement chases, retreats
 * and predicts, and the brain picks phases and holds their timers. Each tick, timers advance and
 * the shield, elytra, countdown and pearl steps run first. The brain may then choose a new phase,
 * after which the current phase executes, followed by consumables and movement. A death hook
 * spends a totem instead of dying while the offhand holds one.
 */
package ir.brinonor.entity.crystal;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * CrystalBotEntity — split into 4 modules.
 *
 *  ┌──────────────────────┬───────────────────────────────────────────────┐
 *  │  CrystalBotBrain     │  AI phase machine — OBSIDIAN/CRYSTAL/ANCHOR   │
 *  │  CrystalBotMovement  │  Prediction, chasing, strafe, sprint, jump    │
 *  │  CrystalBotActions   │  Place obsidian/crystal/anchor, crossbow,     │
 *  │                      │  elytra, ender pearl, break crystal           │
 *  │  CrystalBotInventory │  Item management, enchantments, consumables   │
 *  └──────────────────────┴───────────────────────────────────────────────┘
 */
public class CrystalBotEntity extends class_1588 {

    /**
     * The entity's tick switches on this value and the inventory maps it to a main-hand item. A
     * new phase must be handled in both places; unhandled phases fall to the no-op default here
     * and to the sword in equip.
     */
    public static enum Phase {
        APPROACH, PLACE_OBSIDIAN, PLACE_CRYSTAL, BREAK_CRYSTAL,
        PLACE_ANCHOR, CHARGE_ANCHOR, CROSSBOW, MELEE,
        RETREAT, ELYTRA_CHASE, ENDER_PEARL_ESCAPE, ENDER_PEARL_ENGAGE
    }

    /**
     * The collaborators receive this value only when they are constructed, so changing it must go
     * through setDifficulty, which rebuilds them.
     */
    private CrystalBotDifficulty difficulty = CrystalBotDifficulty.NORMAL;
    private class_3222 targetPlayer;
    /**
     * When false, the tick stops right after the superclass update. start and stop flip this flag.
     */
    private boolean active = true;

    // Sub-systems
    public CrystalBotInventory inventory;
    /**
     * actions, movement and brain are replaced by setDifficulty, while inventory is kept, so item
     * counts survive a difficulty change.
     */
    public CrystalBotActions   actions;
    public CrystalBotMovement  movement;
    public CrystalBotBrain     brain;

    // Core state
    public boolean forceElytra = false;
    /**
     * The crossbow charge state lives here rather than in the brain; CROSSBOW counts ticks in this
     * field up to 25.
     */
    private int crossbowChargeTimer = 0;
    private boolean crossbowCharging = false;
    /**
     * Shown in the display name and read by equip to put a totem in the offhand. It starts at 10
     * and is reset to 10 by setDifficulty.
     */
    public int totemsRemaining = 10;

    public CrystalBotEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        this.method_5952(false);
        // Construction order matters: actions and brain take the inventory, and brain also takes
        // actions and movement, so brain must be built last.
        inventory = new CrystalBotInventory(this);
        actions   = new CrystalBotActions(this, inventory, difficulty);
        movement  = new CrystalBotMovement(this, difficulty);
        brain     = new CrystalBotBrain(this, difficulty, inventory, actions, movement);
    }

    // ════════════════════════════════════════════════════════════
    // ATTRIBUTES — 20 HP, 0.25 speed
    // ════════════════════════════════════════════════════════════
    public static class_5132.class_5133 createAttributes() {
        // The first three base values (20, 0.25, 1.0) are restored by setDifficulty, so the two
        // places must stay in step.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23721, 1.0D)
                .method_26868(class_5134.field_23717, 50D)
                .method_26868(class_5134.field_23718, 0.15D);
    }

    @Override public boolean method_5972() { return false; }

    // ════════════════════════════════════════════════════════════
    // DIFFICULTY + TARGET
    // ════════════════════════════════════════════════════════════

    /** Set difficulty and reapply attributes. */
    public void setDifficulty(CrystalBotDifficulty diff) {
        this.difficulty = diff;
        // Reset base health/speed/damage
        this.method_5996(class_5134.field_23716).method_6192(20.0);
        // Current health is set to 20 after the maximum is reset, so a difficulty change also
        // fully heals the bot.
        this.method_6033(20);
        this.method_5996(class_5134.field_23719).method_6192(0.25);
        this.method_5996(class_5134.field_23721).method_6192(1.0);
        // Re-init sub-systems with new difficulty
        this.actions  = new CrystalBotActions(this, inventory, diff);
        this.movement = new CrystalBotMovement(this, diff);
        this.brain    = new CrystalBotBrain(this, diff, inventory, actions, movement);
        totemsRemaining = 10;
        // Re-equips from the new brain's currentPhase, so the gear matches the rebuilt state
        // machine.
        applyEquipment();
    }

    public CrystalBotDifficulty getDifficulty() { return difficulty; }

    /**
     * A null player clears the target but skips the other setup, and the tick then returns early
     * every time.
     */
    public void setTargetPlayer(class_3222 player) {
        this.targetPlayer = player;
        if (player != null) {
            this.method_5980(player);
            actions.setTarget(player);
            updateDisplayName();
            this.method_5880(true);
        }
    }

    private void updateDisplayName() {
        boolean hasTotem = totemsRemaining > 0;
        // For example, with 3 totems the name reads the difficulty's displayName followed by
        // "Crystal Bot [T:3]". At 0 it shows [SHIELD], matching the offhand switch to a shield.
        String suffix = hasTotem ? "§fCrystal Bot [T:" + totemsRemaining + "]" : "§fCrystal Bot [SHIELD]";
        this.method_5665(class_2561.method_43470(difficulty.displayName + " " + suffix));
    }

    public void start()  { active = true;  if (targetPlayer != null) this.method_5980(targetPlayer); }
    /**
     * Also ends elytra flight, so a stopped bot is not left gliding.
     */
    public void stop()   { active = false; this.method_5980(null); if (actions.usingElytra) actions.deactivateElytra(); }
    public void forceElytraEquip(boolean force) { this.forceElytra = force; }

    // ════════════════════════════════════════════════════════════
    // EQUIPMENT
    // ════════════════════════════════════════════════════════════
    public void startFallFlying()  { this.method_5729(7, true); }
    public void stopFallFlying()   { this.method_5729(7, false); }

    @Override
    public void method_6007() {
        super.method_6007();
        // Runs only when the world's field_9236 flag is false and on even values of the field_6012
        // counter. Every such tick rebuilds and re-sets all equipment stacks from the current
        // phase.
        if (!this.method_37908().field_9236 && this.field_6012 % 2 == 0)
            inventory.equip(brain.currentPhase);
    }

    public void applyEquipment() { inventory.equip(brain.currentPhase); }

    // ════════════════════════════════════════════════════════════
    // AI INIT
    // ════════════════════════════════════════════════════════════
    @Override
    protected void method_5959() {
        // Single basic goal; combat logic runs in the custom tick
        this.field_6201.method_6277(0, new class_1347(this));
    }

    // ════════════════════════════════════════════════════════════
    // MAIN TICK — thin coordinator, all logic in sub-systems
    // ════════════════════════════════════════════════════════════
    @Override
    public void method_5773() {
        super.method_5773();
        if (!active || targetPlayer == null) return;
        // When the target fails the method_5805 check, the bot calls method_5768 on itself and
        // does no further work this tick.
        if (!targetPlayer.method_5805()) { this.method_5768(); return; }

        this.method_5980(targetPlayer);
        // Timers are decremented before any phase logic, so a timer set to N later in the tick
        // first drops to N-1 on the next tick.
        brain.updateTimers();
        movement.updateTimers();

        // Predict player position for aiming/elytra
        if (movement.predictionTimer <= 0) {
            movement.predictedPos = movement.predict(targetPlayer);
            movement.predictionTimer = 5;
        }

        double dist    = this.method_5739(targetPlayer);
        // Positive when the target's method_23318 coordinate is above the bot's. Both values are
        // computed once and shared by every step below.
        double heightD = targetPlayer.method_23318() - this.method_23318();

        // Display name refresh every second
        if (this.field_6012 % 20 == 0) updateDisplayName();

        // ── Shield block on incoming hit ─────────────────────────
        if (targetPlayer.field_6252 && dist < 3.0 && !inventory.shieldUp) {
            // While shieldUp is set, no new phase is decided, and the !shieldUp guard keeps a
            // repeated trigger from restarting the hold.
            inventory.shieldUp = true;
            inventory.shieldTimer = 10;
            this.method_5942().method_6340();
        }
        // The timer is set to 10 and then decremented in the same tick, so the shield stays up for
        // 10 ticks counting the one that raised it. On the tenth tick it is lowered and
        // method_6021 is called.
        if (inventory.shieldUp) {
            inventory.shieldTimer--;
            if (inventory.shieldTimer <= 0) {
                inventory.shieldUp = false;
                this.method_6021();
            }
        }

        // ── Elytra priority ──────────────────────────────────────
        if (brain.currentPhase == Phase.ELYTRA_CHASE || actions.usingElytra) {
            if (!actions.usingElytra) actions.activateElytra();
            actions.elytraTick(dist, movement.predictedPos);
            if (!actions.usingElytra) {
                brain.currentPhase = Phase.APPROACH;
                brain.phaseTimer = 10;
                forceElytra = false;
            }
            this.method_5988().method_35111(targetPlayer);
            return;
        }

        // ── Break crystal countdown ──────────────────────────────
        if (brain.currentPhase == Phase.BREAK_CRYSTAL) {
            // The wait length, 4 + switchSpeed, is set when PLACE_CRYSTAL succeeds. Until it
            // expires, BREAK_CRYSTAL does nothing, because it is a timed phase and falls to the
            // default case.
            if (brain.breakCrystalTimer <= 0) {
                actions.breakCrystal();
                brain.currentPhase = Phase.APPROACH;
                brain.phaseTimer = 10;
            }
        }

        // ── Anchor charge countdown ──────────────────────────────
        if (brain.currentPhase == Phase.CHARGE_ANCHOR) {
            if (brain.anchorChargeTimer <= 0) {
                boolean still = actions.chargeAnchorOnce();
                // (int)(Math.random() * 5.0) yields 0 to 4, so each further charge follows 8 to 12
                // ticks later. When chargeAnchorOnce returns false, the bot returns to APPROACH
                // for 15 ticks.
                if (still) brain.anchorChargeTimer = 8 + (int) (Math.random() * 5.0);
                else { brain.currentPhase = Phase.APPROACH; brain.phaseTimer = 15; }
            }
        }

        // ── Ender pearl actions ──────────────────────────────────
        if (brain.currentPhase == Phase.ENDER_PEARL_ESCAPE) {
            // Each pearl phase is one-shot: it throws once and changes phase in the same tick.
            // Escape hands over to RETREAT with both timers at 40.
            this.method_5942().method_6340();
            actions.throwEnderPearlEscape();
            brain.currentPhase = Phase.RETREAT;
            brain.phaseTimer = 40;
            brain.retreatTimer = 40;
        }
        if (brain.currentPhase == Phase.ENDER_PEARL_ENGAGE) {
            this.method_5942().method_6340();
            actions.throwEnderPearlEngage();
            brain.currentPhase = Phase.APPROACH;
            brain.phaseTimer = 15;
        }

        // ── Phase decision ───────────────────────────────────────
        boolean timedPhase = brain.currentPhase == Phase.BREAK_CRYSTAL
                || brain.currentPhase == Phase.CHARGE_ANCHOR
                || brain.currentPhase == Phase.ELYTRA_CHASE
                || brain.currentPhase == Phase.ENDER_PEARL_ESCAPE
                || brain.currentPhase == Phase.ENDER_PEARL_ENGAGE;

        // The brain only re-decides when the phase timer has run out, the shield is down and no
        // countdown-driven phase is active.
        if (brain.phaseTimer <= 0 && !inventory.shieldUp && !timedPhase)
            brain.decidePhase(dist, heightD, targetPlayer);

        // ── Execute current phase ────────────────────────────────
        switch (brain.currentPhase) {

            // APPROACH gives way to MELEE at 4 or less, and MELEE gives way back above 4, where
            // chase moves the bot again, which avoids flip-flopping.
            case APPROACH -> {
                if (dist > 4.0) movement.chase(dist, targetPlayer);
                else { brain.currentPhase = Phase.MELEE; brain.phaseTimer = 15; }
            }

            case PLACE_OBSIDIAN -> {
                // Beyond 5 blocks the bot keeps chasing and stays in PLACE_OBSIDIAN; break skips
                // the placement attempt.
                if (dist > 5.0) { movement.chase(dist, targetPlayer); break; }
                this.method_5942().method_6340();
                // A successful placement leads straight into PLACE_CRYSTAL with an 8-tick timer; a
                // failure returns to APPROACH.
                if (actions.placeObsidian()) {
                    brain.currentPhase = Phase.PLACE_CRYSTAL;
                    brain.phaseTimer = 8;
                } else { brain.currentPhase = Phase.APPROACH; brain.phaseTimer = 10; }
            }

            case PLACE_CRYSTAL -> {
                // Walk back to the obsidian if too far away before placing the crystal
                double obsiDist = actions.placedObsidianPos != null
                        ? this.method_5649(actions.placedObsidianPos.method_10263()+0.5,
                        actions.placedObsidianPos.method_10264()+0.5,
                        actions.placedObsidianPos.method_10260()+0.5) : 999;
                // Distance is measured to the block centre (+0.5 on each axis) and compared with
                // 25.0. With no recorded position, the sentinel 999 always exceeds it, so the bot
                // only breaks out and waits for the brain's next decision.
                if (obsiDist > 25.0) {
                    // too far from obsidian - go back
                    if (actions.placedObsidianPos != null)
                        this.method_5942().method_6337(
                                actions.placedObsidianPos.method_10263(),
                                actions.placedObsidianPos.method_10264(),
                                actions.placedObsidianPos.method_10260(), 1.2);
                    break;
                }
                this.method_5942().method_6340();
                // After a placement, shouldBreakCrystal chooses between a timed break and
                // returning to APPROACH. Both the no-break path and a failed placement use a
                // 5-tick timer.
                if (actions.placeCrystal()) {
                    if (actions.shouldBreakCrystal()) {
                        brain.currentPhase    = Phase.BREAK_CRYSTAL;
                        brain.breakCrystalTimer = 4 + difficulty.switchSpeed;
                    } else {
                        brain.currentPhase = Phase.APPROACH;
                        brain.phaseTimer   = 5;
                    }
                } else { brain.currentPhase = Phase.APPROACH; brain.phaseTimer = 5; }
            }

            case PLACE_ANCHOR -> {
                // The anchor is attempted wherever the bot stands, without the distance check or
                // navigation stop used for obsidian. On success, the first charge waits 6 +
                // switchSpeed ticks.
                if (actions.placeAnchor()) {
                    brain.currentPhase     = Phase.CHARGE_ANCHOR;
                    brain.anchorChargeTimer = 6 + difficulty.switchSpeed;
                } else { brain.currentPhase = Phase.APPROACH; brain.phaseTimer = 5; }
            }

            case CROSSBOW -> {
                this.method_5942().method_6340();
                // crossbowCharging is cleared only on firing, so a CROSSBOW phase cut short
                // resumes its count the next time the phase runs.
                if (!crossbowCharging) {
                    this.method_6019(class_1268.field_5808);
                    crossbowCharging   = true;
                    crossbowChargeTimer = 0;
                }
                crossbowChargeTimer++;
                // The counter starts at 0 and is incremented on the same tick, so the shot happens
                // on the 25th tick in the phase. brain.crossbowTimer is then set to 30.
                if (crossbowChargeTimer >= 25) {
                    actions.shootCrossbow();
                    this.method_6021();
                    crossbowCharging    = false;
                    brain.crossbowTimer = 30;
                    brain.currentPhase  = Phase.APPROACH;
                    brain.phaseTimer    = 10;
                }
            }

            case MELEE -> {
                if (dist > 4.0) { brain.currentPhase = Phase.APPROACH; brain.phaseTimer = 10; break; }
                // Under 1.5 the bot steps back, so attacks happen only between 1.5 and 4.
                if (dist < 1.5) { movement.moveAway(targetPlayer); break; }
                // Navigation is stopped so the bot holds position between 1.5 and 4 blocks while
                // actions.meleeAttack runs.
                this.method_5942().method_6340();
                actions.meleeAttack();
            }

            case RETREAT -> {
                // retreatTimer is decremented here rather than in updateTimers, so it only counts
                // ticks spent in RETREAT.
                brain.retreatTimer--;
                movement.retreat(targetPlayer);
                // Retreat ends once method_6032() rises above 16 or the 40-tick timer runs out.
                if (this.method_6032() > 16.0f || brain.retreatTimer <= 0) {
                    brain.currentPhase = Phase.APPROACH;
                    brain.phaseTimer   = 10;
                }
            }

            // BREAK_CRYSTAL and CHARGE_ANCHOR are driven by their countdown blocks earlier in the
            // tick.
            default -> {} // ENDER_PEARL handled above
        }

        // ── Consumables ──────────────────────────────────────────
        if (brain.healCooldown <= 0 && this.method_6032() < 12.0f && inventory.eatGoldenApple())
            brain.healCooldown = 60;
        // A golden apple is tried below 12 and an XP bottle below 15. Each cooldown (60 and 100
        // ticks) is set only when an item was actually used, so with none left the checks simply
        // repeat each tick.
        if (brain.repairTimer <= 0 && this.method_6032() < 15.0f && inventory.useXPBottle())
            brain.repairTimer = 100;

        // ── Movement ─────────────────────────────────────────────
        movement.move(dist, targetPlayer);
        // Movement runs after the phase logic on every non-elytra tick, and the look control is
        // aimed at the target last.
        this.method_5988().method_35111(targetPlayer);
    }

    // ════════════════════════════════════════════════════════════
    // ON DEATH — totem logic
    // ════════════════════════════════════════════════════════════
    @Override
    public void method_6078(class_1282 source) {
        // Survival requires both a positive count and a totem in offhand slot field_6171. While
        // shieldUp is set, equip puts the shield there instead, so this path is not taken during a
        // shield hold.
        if (totemsRemaining > 0 && this.method_6118(class_1304.field_6171)
                .method_31574(class_1802.field_8288)) {
            totemsRemaining--;
            // Health is set to 1 and status byte 35 is broadcast through the world.
            this.method_6033(1.0f);
            this.method_37908().method_8421(this, (byte)35);
            updateDisplayName();
            // After the last totem is spent, the offhand becomes a shield straight away, before
            // the next equip call.
            if (totemsRemaining <= 0)
                this.method_5673(class_1304.field_6171,
                        new class_1799(class_1802.field_8255));
            // For example, dropping from 3 to 2 totems with pearls in stock forces
            // ENDER_PEARL_ESCAPE on the next tick.
            if (totemsRemaining <= 2 && inventory.hasEnderPearls()) {
                brain.currentPhase = Phase.ENDER_PEARL_ESCAPE;
                brain.phaseTimer   = 5;
            }
            // Returning without calling super keeps the bot alive.
            return;
        }
        super.method_6078(source);
    }}
