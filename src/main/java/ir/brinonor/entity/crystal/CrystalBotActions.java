/*
 * Carries out a combat bot's single moves against one target player: placing obsidian, end
 * crystals and respawn anchors, setting them off, throwing ender pearls, elytra flight, crossbow
 * shots and melee hits. Each method changes the world directly through the bot and takes items
 * from the shared inventory. When items or the target are missing, a method returns false or does
 * nothing. placedObsidianPos links the crystal steps: placeObsidian, placeCrystalForHeight or an
 * outside caller sets it, and placeCrystal and breakCrystal then work on the block above it.
 * Elytra and anchor state sit in public fields so the brain can count timers down and read
 * progress between ticks.
 */
package ir.brinonor.entity.crystal;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1511;
import net.minecraft.class_1667;
import net.minecraft.class_1684;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4969;

public class CrystalBotActions {

    private final CrystalBotEntity bot;
    private final CrystalBotInventory inv;
    private final CrystalBotDifficulty diff;
    /**
     * Set by setTarget. Every method that aims at or measures from this field returns early while
     * it is null, and elytraTick also ends the flight.
     */
    private class_3222 target;

    // Placed block positions
    public class_2338 placedObsidianPos = null;
    /**
     * Cell where the last anchor went. It is cleared when the anchor explodes or is found missing,
     * and chargeAnchorOnce then returns false until placeAnchor runs again.
     */
    public class_2338 placedAnchorPos   = null;

    // Anchor charging cycle
    public int anchorChargeCount = 0;
    /**
     * Set only by the explosion on the fourth charge step, and cleared again by placeAnchor.
     */
    public boolean anchorExploded = false;

    // Elytra
    public boolean usingElytra      = false;
    public int     elytraTimer      = 0;
    /**
     * Blocks canUseElytra while above zero. activateElytra sets it to 100, but deactivateElytra
     * overwrites it with 80, so the wait that counts starts when the flight ends.
     */
    public int     elytraCooldown   = 0;
    /**
     * elytraTick counts elytraTimer down; CrystalBotBrain.updateTimers counts elytraCooldown and
     * fireworkTimer down once a tick.
     */
    public int     fireworkTimer    = 0;

    public CrystalBotActions(CrystalBotEntity bot, CrystalBotInventory inv,
                              CrystalBotDifficulty diff) {
        this.bot  = bot;
        this.inv  = inv;
        this.diff = diff;
    }

    public void setTarget(class_3222 player) { this.target = player; }

    // ── Obsidian ─────────────────────────────────────────────────

    public boolean placeObsidian() {
        // Scans a 5×5 square of columns around the target, taking lowest dx first and then lowest
        // dz. It places obsidian in the first air cell that sits on a solid block. If no such cell
        // exists it returns false and uses nothing.
        if (!inv.hasObsidian() || target == null) return false;
        class_2338 targetPos = target.method_24515();
        // The fraction of the target's Y inside its block picks the level. A target standing on a
        // floor at Y 64.0 gives 0.0, so offset -1 checks the floor row at 63 and places at 64,
        // level with the feet. A target at 64.7 gives 0.7, so offset 0 checks row 64 and places at
        // 65.
        int yOffset = (target.method_23318() - targetPos.method_10264()) > 0.5 ? 0 : -1;

        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++) {
                class_2338 base  = targetPos.method_10069(dx, yOffset, dz);
                class_2338 above = base.method_10084();
                if (bot.method_37908().method_8320(base).method_51367()
                        && bot.method_37908().method_8320(above).method_26215()) {
                    bot.method_37908().method_8501(above, class_2246.field_10540.method_9564());
                    inv.consumeObsidian();
                    // Remembered so that placeCrystal and breakCrystal work on this block.
                    placedObsidianPos = above;
                    return true;
                }
            }
        return false;
    }

    // ── Crystal ──────────────────────────────────────────────────

    public boolean placeCrystal() {
        // Needs a placedObsidianPos from placeObsidian, placeCrystalForHeight or the brain. The
        // cell above must still be air and the block must still be obsidian, since either may have
        // changed since the position was recorded.
        if (!inv.hasCrystals() || placedObsidianPos == null) return false;
        class_2338 crystalPos = placedObsidianPos.method_10084();
        if (!bot.method_37908().method_8320(crystalPos).method_26215()) return false;
        if (!bot.method_37908().method_8320(placedObsidianPos).method_27852(class_2246.field_10540)) return false;

        // The crystal is centred on the block in X and Z, with its Y at the top face of the
        // obsidian.
        class_1511 crystal = new class_1511(bot.method_37908(),
                crystalPos.method_10263() + 0.5, crystalPos.method_10264(), crystalPos.method_10260() + 0.5);
        crystal.method_6839(false);
        bot.method_37908().method_8649(crystal);
        inv.consumeCrystal();
        return true;
    }

    /**
     * Works like placeCrystal but on a block the caller supplies. On success it records that block
     * as placedObsidianPos, so shouldBreakCrystal and breakCrystal aim at the new crystal.
     */
    public boolean placeCrystalForHeight(class_2338 existingObsidian) {
        if (!inv.hasCrystals() || existingObsidian == null) return false;
        if (!bot.method_37908().method_8320(existingObsidian).method_27852(class_2246.field_10540)) return false;
        class_2338 crystalPos = existingObsidian.method_10084();
        if (!bot.method_37908().method_8320(crystalPos).method_26215()) return false;

        class_1511 crystal = new class_1511(bot.method_37908(),
                crystalPos.method_10263() + 0.5, crystalPos.method_10264(), crystalPos.method_10260() + 0.5);
        crystal.method_6839(false);
        bot.method_37908().method_8649(crystal);
        inv.consumeCrystal();
        placedObsidianPos = existingObsidian;
        return true;
    }

    public boolean shouldBreakCrystal() {
        if (placedObsidianPos == null || target == null) return false;
        // Compares the squared distance from the target to the obsidian's centre column (at its
        // lower face) with 20. The crystal is ready to break once the target is within about 4.47
        // blocks.
        return target.method_5649(placedObsidianPos.method_10263() + 0.5,
                placedObsidianPos.method_10264(),
                placedObsidianPos.method_10260() + 0.5) < 20;
    }

    public void breakCrystal() {
        if (placedObsidianPos == null) return;
        class_2338 crystalPos = placedObsidianPos.method_10084();
        // The crystal's cell, grown by 2 on every side, makes a 5×5×5 box. Every end crystal in
        // that box takes 1 damage credited to the bot, not only the one this bot placed.
        bot.method_37908().method_18467(class_1511.class,
                        new class_238(crystalPos).method_1014(2.0))
                .forEach(c -> c.method_5643(bot.method_48923().method_48812(bot), 1.0F));
    }

    // ── Respawn Anchor ───────────────────────────────────────────

    public boolean placeAnchor() {
        // Needs both an anchor and glowstone, since the anchor does nothing without charges. It
        // scans a 7×7 square at the target's own block level for air resting on a solid block,
        // taking lowest dx and then lowest dz first.
        if (!inv.hasAnchor() || !inv.hasGlowstone() || target == null) return false;
        class_2338 targetPos = target.method_24515();

        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) {
                class_2338 anchorPos = targetPos.method_10069(dx, 0, dz);
                if (bot.method_37908().method_8320(anchorPos).method_26215()
                        && bot.method_37908().method_8320(anchorPos.method_10074()).method_51367()) {
                    // The anchor starts with zero charges. The counters are reset so that an
                    // earlier anchor's cycle does not carry over.
                    bot.method_37908().method_8501(anchorPos,
                            class_2246.field_23152.method_9564()
                                    .method_11657(class_4969.field_23153, 0));
                    inv.consumeAnchor();
                    placedAnchorPos  = anchorPos;
                    anchorChargeCount = 0;
                    anchorExploded   = false;
                    return true;
                }
            }
        return false;
    }

    /**
     * Charge anchor one step. Call repeatedly until anchorExploded == true.
     * Returns false when anchor should be reset (exploded or lost).
     */
    public boolean chargeAnchorOnce() {
        // Returns false in three ways. There may be nothing to charge or no glowstone (state
        // unchanged). The block may no longer be an anchor (position dropped). Or the explosion
        // happened (anchorExploded set).
        if (placedAnchorPos == null || !inv.hasGlowstone()) return false;

        // The anchor may be broken or replaced between ticks. Forgetting the position stops more
        // glowstone being spent on it.
        if (!bot.method_37908().method_8320(placedAnchorPos).method_27852(class_2246.field_23152)) {
            placedAnchorPos    = null;
            anchorChargeCount  = 0;
            return false;
        }

        // Glowstone is spent before the charge is read, so the step that explodes also costs one.
        // From a fresh anchor, calls one to three raise the charge to 1, 2 and 3 and return true.
        // The fourth call computes 4 and explodes, four glowstone in all.
        inv.consumeGlowstone();
        class_2680 state = bot.method_37908().method_8320(placedAnchorPos);
        // The charge is read from the block itself, so anchorChargeCount only mirrors it and plays
        // no part in the decision.
        int currentCharge = state.method_28500(class_4969.field_23153).orElse(0);
        int newCharge = currentCharge + 1;

        if (newCharge >= 4) {
            // EXPLODE
            bot.method_37908().method_8501(placedAnchorPos, class_2246.field_10124.method_9564());
            bot.method_37908().method_8537(null,
                    placedAnchorPos.method_10263() + 0.5,
                    placedAnchorPos.method_10264() + 0.5,
                    placedAnchorPos.method_10260() + 0.5,
                    5.0F, true, class_1937.class_7867.field_40889);
            anchorExploded    = true;
            placedAnchorPos   = null;
            anchorChargeCount = 0;
            return false; // signal: done
        }

        bot.method_37908().method_8501(placedAnchorPos,
                state.method_11657(class_4969.field_23153, newCharge));
        anchorChargeCount++;
        return true;
    }

    // ── Ender Pearl ──────────────────────────────────────────────

    public void throwEnderPearlEngage() {
        if (!inv.hasEnderPearls() || target == null) return;
        // The pearl is consumed before the throw. The unit vector toward the target gives only X
        // and Z, and Y is fixed at 0.4. On level ground the pearl leaves about 22° upward at speed
        // 2.0 with 0.5 spread.
        inv.consumeEnderPearl();
        class_243 toTarget = target.method_19538().method_1020(bot.method_19538()).method_1029();
        class_1684 pearl = new class_1684(bot.method_37908(), bot);
        pearl.method_7485(toTarget.field_1352, 0.4, toTarget.field_1350, 2.0F, 0.5F);
        bot.method_37908().method_8649(pearl);
    }

    public void throwEnderPearlEscape() {
        if (!inv.hasEnderPearls() || target == null) return;
        inv.consumeEnderPearl();
        // Same scheme, but pointing away from the target with a flatter 0.3 lift (about 17° on
        // level ground) and a slower speed of 1.5.
        class_243 away = bot.method_19538().method_1020(target.method_19538()).method_1029();
        class_1684 pearl = new class_1684(bot.method_37908(), bot);
        pearl.method_7485(away.field_1352, 0.3, away.field_1350, 1.5F, 0.5F);
        bot.method_37908().method_8649(pearl);
    }

    // ── Elytra ───────────────────────────────────────────────────

    public void activateElytra() {
        // Does nothing while already flying or without fireworks. elytraTick caps the flight at 60
        // ticks, and fireworkTimer is zeroed so the first tick may boost at once.
        if (!inv.hasFireworks() || usingElytra) return;
        usingElytra    = true;
        elytraTimer    = 60;
        elytraCooldown = 100;
        fireworkTimer  = 0;
        bot.forceElytraEquip(true);
        bot.startFallFlying();
    }

    public void elytraTick(double dist, class_243 predictedPos) {
        // Losing the target ends an active flight rather than leaving the bot gliding.
        if (!usingElytra || target == null) {
            if (usingElytra) deactivateElytra();
            return;
        }
        elytraTimer--;

        // Re-boost with fireworks periodically
        if (fireworkTimer <= 0 && bot.method_18798().field_1351 < 0.1 && inv.hasFireworks()) {
            bot.method_18799(bot.method_18798().method_1031(0, 1.8, 0));
            inv.consumeFirework();
            fireworkTimer = 30;
        }

        // Steer toward a point above the target
        class_243 tp  = target.method_19538().method_1031(0, 4, 0);
        class_243 dir = tp.method_1020(bot.method_19538()).method_1029();
        // Each tick adds a fifth of the horizontal unit direction toward a point 4 blocks above
        // the target, plus a small 0.02 sink. Speed therefore builds over several ticks instead of
        // snapping toward the target.
        bot.method_18799(bot.method_18798().method_1031(dir.field_1352 * 0.2, -0.02, dir.field_1350 * 0.2));

        // Low health + elytra → eat golden apple
        if (bot.method_6032() < 16.0f) inv.eatGoldenApple();

        // Landing check
        if (bot.field_5976) {
            bot.method_18799(bot.method_18798().method_1031(0, 0.5, 0));
            deactivateElytra();
            return;
        }
        // Ends the flight once the bot is within 3 blocks and no more than 2 blocks above the
        // target. The dist value comes from the caller.
        if (dist < 3.0 && bot.method_23318() <= target.method_23318() + 2.0) {
            deactivateElytra();
            return;
        }
        if (elytraTimer <= 0) deactivateElytra();
    }

    public void deactivateElytra() {
        usingElytra    = false;
        bot.stopFallFlying();
        bot.forceElytraEquip(false);
        // Starts the 80-tick wait before canUseElytra allows another flight.
        elytraCooldown = 80;
    }

    public boolean canUseElytra() { return !usingElytra && elytraCooldown <= 0 && inv.hasFireworks(); }

    // ── Crossbow ─────────────────────────────────────────────────

    public void shootCrossbow() {
        if (!inv.hasArrows() || target == null) return;
        // The arrow spawns at eye height minus 0.1 and flies along the bot's current look
        // direction, so the aim depends on the bot's existing rotation. Spread is 8 × (1 −
        // accuracy): EASY at 0.35 gives 5.2, and EXTREME at 0.95 gives 0.4.
        class_1667 arrow = new class_1667(class_1299.field_6122, bot.method_37908());
        arrow.method_7432(bot);
        arrow.method_5814(bot.method_23317(), bot.method_23320() - 0.1, bot.method_23321());
        class_243 look = bot.method_5720();
        arrow.method_7485(look.field_1352, look.field_1351, look.field_1350, 3.0F,
                (float)(8.0 * (1.0 - diff.accuracy)));
        // The arrow is marked critical before it spawns, and it is taken from the inventory only
        // after it is in the world.
        arrow.method_7439(true);
        bot.method_37908().method_8649(arrow);
        inv.consumeArrow();
    }

    // ── Melee ─────────────────────────────────────────────────────

    public void meleeAttack() {
        if (target != null) {
            // Swings the main hand and deals a flat 6 damage credited to the bot. No weapon or
            // cooldown is checked here.
            bot.method_6104(class_1268.field_5808);
            target.method_5643(bot.method_48923().method_48812(bot), 6.0F);
        }
    }

    public class_2338 findNearbyObsidian(class_3222 target) {
        // Searches a 9×9 area, from 2 blocks below to 2 above the target's block, for obsidian
        // with air above. It scans x, then z, then y from the lowest values and returns the first
        // hit, or null if there is none. It uses its parameter, not the target field.
        class_2338.class_2339 pos = new class_2338.class_2339();
        class_2338 targetPos = target.method_24515();
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                for (int y = -2; y <= 2; y++) {
                    pos.method_10103(targetPos.method_10263() + x, targetPos.method_10264() + y, targetPos.method_10260() + z);
                    if (bot.method_37908().method_8320(pos).method_27852(class_2246.field_10540)) {
                        class_2338 above = pos.method_10084();
                        // The cursor is reused for every cell, so a hit is returned as a fixed
                        // copy.
                        if (bot.method_37908().method_8320(above).method_26215())
                            return pos.method_10062();
                    }
                }
        return null;
    }
}
