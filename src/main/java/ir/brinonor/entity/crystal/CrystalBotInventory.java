/*
 * Holds the bot's stock counts and shield state, and rebuilds the whole equipment set from scratch
 * whenever equip is called, which the entity does every other tick and on applyEquipment. equip
 * chooses a main-hand stack from the phase and its matching count, falling back to the enchanted
 * sword when that stock is empty. The offhand gets a shield or a totem depending on shieldUp and
 * the entity's totemsRemaining, and the chestplate becomes elytra for ELYTRA_CHASE or forceElytra.
 * The consume methods decrement the public counts but never below zero.
 */
package ir.brinonor.entity.crystal;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1935;
import net.minecraft.class_5321;
import net.minecraft.class_7871;
import net.minecraft.class_7924;

/**
 * Inventory & item management for CrystalBotEntity.
 * Handles equipment, enchantments, consumables, and slot switching.
 *
 * Items tracked:
 *   obsidian, end_crystal, anchor, glowstone, golden_apple, arrow,
 *   xp_bottle, elytra, shield, totem, firework_rocket, ender_pearl, crossbow, sword
 */
public class CrystalBotInventory {

    private final CrystalBotEntity bot;

    /**
     * These starting counts are never refilled here, and because the entity keeps this object
     * across setDifficulty, spent stock stays spent.
     */
    public int obsidianLeft    = 64;
    public int crystalsLeft    = 16;
    public int glowstoneLeft   = 32;
    public int goldenApplesLeft = 20;
    public int anchorsLeft     = 16;
    public int arrowsLeft      = 32;
    public int xpBottlesLeft   = 32;
    public int fireworksLeft   = 32;
    public int enderPearlsLeft = 32;
    /**
     * The entity's tick sets and counts down these two fields; equip reads shieldUp to pick the
     * offhand item.
     */
    public boolean shieldUp    = false;
    public int shieldTimer     = 0;

    public CrystalBotInventory(CrystalBotEntity bot) {
        this.bot = bot;
    }

    // ── Equip gear for current phase ──────────────────────────
    public void equip(CrystalBotEntity.Phase phase) {
        // The lookup resolves enchantment keys into entries for ench. It is fetched again on every
        // call, as all the stacks are.
        var lookup = bot.method_56673().method_46762(class_7924.field_41265);
        class_1799 sword     = ench(class_1802.field_22022, lookup, class_1893.field_9118, 5, class_1893.field_9121, 1, class_1893.field_9119, 3, class_1893.field_9101, 1);
        class_1799 crossbow  = ench(class_1802.field_8399,  lookup, class_1893.field_9098, 3, class_1893.field_9108, 1, class_1893.field_9119, 3, class_1893.field_9101, 1);
        class_1799 shield    = ench(class_1802.field_8255,  lookup, class_1893.field_9119, 3, class_1893.field_9101, 1);
        class_1799 helmet    = ench(class_1802.field_22027, lookup, class_1893.field_9111, 4, class_1893.field_9107, 4, class_1893.field_9119, 3, class_1893.field_9101, 1);
        class_1799 chestplate= ench(class_1802.field_22028, lookup, class_1893.field_9107, 4, class_1893.field_9119, 3, class_1893.field_9101, 1);
        class_1799 leggings  = ench(class_1802.field_22029, lookup, class_1893.field_9111, 4, class_1893.field_9119, 3, class_1893.field_9101, 1);
        class_1799 boots     = ench(class_1802.field_22030, lookup, class_1893.field_9107, 4, class_1893.field_9129, 4, class_1893.field_9119, 3, class_1893.field_9101, 1);

        // Only obsidian, crystals, anchors, glowstone and pearls are checked against stock, and
        // equip itself spends nothing. CROSSBOW and ELYTRA_CHASE items are given without looking
        // at arrowsLeft or fireworksLeft.
        class_1799 main = switch (phase) {
            case PLACE_OBSIDIAN  -> obsidianLeft  > 0 ? new class_1799(class_1802.field_8281)  : sword;
            case PLACE_CRYSTAL,
                 BREAK_CRYSTAL   -> crystalsLeft  > 0 ? new class_1799(class_1802.field_8301)  : sword;
            case PLACE_ANCHOR    -> anchorsLeft  > 0 ? new class_1799(class_1802.field_23141) : sword;
            case CHARGE_ANCHOR   -> glowstoneLeft > 0 ? new class_1799(class_1802.field_8801)  : sword;
            case CROSSBOW        -> crossbow;
            case ELYTRA_CHASE    -> new class_1799(class_1802.field_8639);
            case ENDER_PEARL_ESCAPE, ENDER_PEARL_ENGAGE
                                 -> enderPearlsLeft > 0 ? new class_1799(class_1802.field_8634) : sword;
            default              -> sword;
        };

        // Priority is a raised shield, then a totem while any remain, then the shield as the
        // fallback.
        class_1799 off = shieldUp ? shield
                : bot.totemsRemaining > 0 ? new class_1799(class_1802.field_8288, 1)
                : shield;

        // The elytra is also worn whenever forceElytra is set, whatever the phase.
        class_1799 chest = (phase == CrystalBotEntity.Phase.ELYTRA_CHASE || bot.forceElytra)
                ? ench(class_1802.field_8833, lookup, class_1893.field_9119, 3, class_1893.field_9101, 1)
                : chestplate;

        bot.method_5673(class_1304.field_6173, main);
        bot.method_5673(class_1304.field_6171, off);
        bot.method_5673(class_1304.field_6169, helmet);
        bot.method_5673(class_1304.field_6174, chest);
        bot.method_5673(class_1304.field_6172, leggings);
        bot.method_5673(class_1304.field_6166, boots);

        // Applies 0f through method_5946 to every equipment slot, not only the six set above.
        for (class_1304 slot : class_1304.values())
            bot.method_5946(slot, 0f);

        // The offhand use call is made only during a shield hold, so the shield is actively raised
        // as well as held.
        if (shieldUp && off.method_31574(class_1802.field_8255))
            bot.method_6019(class_1268.field_5810);
    }

    // Pairs are (enchantment key, level)
    @SuppressWarnings("unchecked")
    private class_1799 ench(class_1935 item,
                            class_7871<class_1887> lookup,
                            Object... pairs) {
        // Arguments alternate between an enchantment key and an Integer level, read two at a time.
        // A trailing odd element is ignored, and a wrong type throws ClassCastException. For
        // example, (k1, 5, k2, 1) adds k1 at level 5 and then k2 at level 1.
        class_1799 stack = new class_1799(item);
        for (int i = 0; i < pairs.length - 1; i += 2) {
            class_5321<class_1887> key = (class_5321<class_1887>) pairs[i];
            int level = (Integer) pairs[i + 1];
            var entry = lookup.method_46747(key);
            stack.method_7978(entry, level);
        }
        return stack;
    }

    // ── Consume items ─────────────────────────────────────────
    public boolean hasObsidian()    { return obsidianLeft > 0; }
    /**
     * Each consume call is a no-op at zero, so counts never go negative even if a caller skips the
     * matching has check.
     */
    public void    consumeObsidian(){ if (obsidianLeft > 0) obsidianLeft--; }
    public boolean hasCrystals()    { return crystalsLeft > 0; }
    public void    consumeCrystal() { if (crystalsLeft > 0) crystalsLeft--; }
    public boolean hasAnchor()      { return anchorsLeft > 0; }
    public void    consumeAnchor()  { if (anchorsLeft > 0) anchorsLeft--; }
    public boolean hasGlowstone()   { return glowstoneLeft > 0; }
    public void    consumeGlowstone(){ if (glowstoneLeft > 0) glowstoneLeft--; }
    public boolean hasArrows()      { return arrowsLeft > 0; }
    public void    consumeArrow()   { if (arrowsLeft > 0) arrowsLeft--; }
    public boolean hasFireworks()   { return fireworksLeft > 0; }
    public void    consumeFirework(){ if (fireworksLeft > 0) fireworksLeft--; }
    public boolean hasEnderPearls() { return enderPearlsLeft > 0; }
    public void    consumeEnderPearl(){ if (enderPearlsLeft > 0) enderPearlsLeft--; }

    public boolean eatGoldenApple() {
        // Returns false with no effect when empty. The entity uses the boolean to start the heal
        // cooldown only when an apple was actually eaten.
        if (goldenApplesLeft <= 0) return false;
        goldenApplesLeft--;
        bot.method_6025(8.0f);
        return true;
    }

    public boolean useXPBottle() {
        if (xpBottlesLeft <= 0) return false;
        xpBottlesLeft--;
        // The same pattern as the apple, but passing 4 to method_6025 instead of 8.
        bot.method_6025(4.0f);
        return true;
    }
}
