/*
 * Hostile mob body for the mace bot. It builds enchanted gear, wires up the inventory, actions,
 * movement and brain modules, and each tick hands the target player to the brain, then refreshes
 * equipment from their state. Nothing happens until setTargetPlayer is called, since the tick
 * returns early without a target or while stopped. setDifficulty replaces the actions, movement
 * and brain, so their flags and timers start fresh, while the inventory object is kept and partly
 * refilled. A totem in the offhand lets the bot cancel its death while totemsLeft is above zero.
 */
package ir.brinonor.entity.mace;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7871;
import net.minecraft.class_7924;

/**
 * Mace PvP bot, split into inventory, actions, movement and brain modules.
 */
public class MaceBotEntity extends class_1588 {

    // === Phase Enum ===
    public enum Phase {
        APPROACH, MELEE, RETREAT, WIND_CHARGE_JUMP, ELYTRA_GLIDE
    }

    // === Stats ===
    private MaceBotDifficulty difficulty = MaceBotDifficulty.NORMAL;
    /**
     * Set only through setTargetPlayer, and the combat tick does nothing while it is null.
     */
    private class_3222 targetPlayer;
    private boolean active = true;

    // === Inventory & Systems ===
    public MaceBotInventory inventory;
    public MaceBotActions actions;
    public MaceBotMovement movement;
    public MaceBotBrain brain;

    // === Stats ===
    public int totemsLeft = 2;

    // === Weapon state ===
    public boolean usingAxe = false;
    public int axeSwitchTimer = 0;
    /**
     * Mirrored from MaceBotActions and used by updateHands to show the elytra.
     */
    public boolean usingElytra = false;

    // === Equipment ===
    private class_1799 maceItem, axeItem, shieldItem, elytraItem;
    private class_1799 helmItem, chestItem, legsItem, bootsItem;

    public MaceBotEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
        this.method_5952(false);
        // Modules are built in dependency order, with the brain last because it uses all three.
        // The field default NORMAL is the difficulty they get.
        this.inventory = new MaceBotInventory(this);
        this.actions = new MaceBotActions(this, inventory, difficulty);
        this.movement = new MaceBotMovement(this, difficulty);
        this.brain = new MaceBotBrain(this, difficulty, inventory, actions, movement);
        initItems();
    }

    public static class_5132.class_5133 createAttributes() {
        // setDifficulty later resets the first three of these attributes to the same base values.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23717, 50.0D)
                .method_26868(class_5134.field_23718, 0.15D);
    }

    public boolean method_5972() { return false; }

    // === Init Equipment ===
    private void initItems() {
        // Registry lookup that mk uses to resolve the enchantment keys.
        var lookup = this.method_56673().method_46762(class_7924.field_41265);

        maceItem = mk(class_1802.field_49814, lookup,
                class_1893.field_50157, 5, class_1893.field_50159, 3,
                class_1893.field_9119, 3, class_1893.field_9101, 1);

        axeItem = mk(class_1802.field_22025, lookup,
                class_1893.field_9118, 5, class_1893.field_9131, 5,
                class_1893.field_9119, 3, class_1893.field_9101, 1);

        shieldItem = mk(class_1802.field_8255, lookup,
                class_1893.field_9119, 3, class_1893.field_9101, 1);

        elytraItem = mk(class_1802.field_8833, lookup,
                class_1893.field_9119, 3, class_1893.field_9101, 1);

        helmItem = mk(class_1802.field_22027, lookup,
                class_1893.field_9111, 4, class_1893.field_9119, 3,
                class_1893.field_9101, 1);

        chestItem = mk(class_1802.field_22028, lookup,
                class_1893.field_9111, 4, class_1893.field_9119, 3,
                class_1893.field_9101, 1);

        legsItem = mk(class_1802.field_22029, lookup,
                class_1893.field_9111, 4, class_1893.field_9119, 3,
                class_1893.field_9101, 1);

        bootsItem = mk(class_1802.field_22030, lookup,
                class_1893.field_9111, 4, class_1893.field_9129, 4,
                class_1893.field_9119, 3, class_1893.field_9101, 1);

        // Equips the armour templates through method_7972, as updateHands does for every slot.
        this.method_5673(class_1304.field_6169, helmItem.method_7972());
        this.method_5673(class_1304.field_6174, chestItem.method_7972());
        this.method_5673(class_1304.field_6172, legsItem.method_7972());
        this.method_5673(class_1304.field_6166, bootsItem.method_7972());

        for (var slot : class_1304.values()) this.method_5946(slot, 0);
    }

    // enchPairs alternates enchantment keys and levels
    @SuppressWarnings("unchecked")
    private class_1799 mk(class_1935 item, class_7871<class_1887> lookup,
                         Object... enchPairs) {
        // Reads enchPairs two at a time as key then level. The length - 1 bound ignores a trailing
        // odd element, and a wrongly typed element fails at the casts with ClassCastException.
        var stack = new class_1799(item);
        for (int i = 0; i < enchPairs.length - 1; i += 2) {
            var ench = lookup.method_46747((class_5321<class_1887>) enchPairs[i]);
            stack.method_7978(ench, (int) enchPairs[i + 1]);
        }
        return stack;
    }

    // === Equipment ===
    private void updateHands() {
        // Rebuilds main hand, offhand and chest on each call. The axe shows only while usingAxe is
        // set and the brain's axe timer runs. The offhand is a shield when raised, else a totem
        // while totems remain, else a shield. The chest becomes the elytra while gliding or in the
        // glide phase.
        var main = maceItem.method_7972();
        if (usingAxe && brain.axeSwitchTimer > 0) main = axeItem.method_7972();
        var off = (inventory.shieldUp) ? shieldItem.method_7972()
                : (totemsLeft > 0) ? new class_1799(class_1802.field_8288) : shieldItem.method_7972();
        var chest = (usingElytra || brain.currentPhase == MaceBotEntity.Phase.ELYTRA_GLIDE) ? elytraItem.method_7972() : chestItem.method_7972();
        this.method_5673(class_1304.field_6173, main);
        this.method_5673(class_1304.field_6171, off);
        this.method_5673(class_1304.field_6174, chest);
        // Starts using the offhand only when it really holds a shield.
        if (inventory.shieldUp && off.method_31574(class_1802.field_8255)) this.method_6019(class_1268.field_5810);
    }

    public void applyEquipment() { updateHands(); }
    public void consumeWindCharge() { if (inventory.windChargesLeft > 0) inventory.windChargesLeft--; }

    // === Difficulty ===
    public void setDifficulty(MaceBotDifficulty diff) {
        // Replaces the three modules so their timers start fresh and the brain returns to
        // APPROACH. Wind charges and apples are refilled to 128 and 20, and the other inventory
        // counts are left as they are.
        this.difficulty = diff;
        this.method_5996(class_5134.field_23716).method_6192(20);
        this.method_6033(20);
        this.method_5996(class_5134.field_23719).method_6192(0.25);
        this.method_5996(class_5134.field_23721).method_6192(6.0);
        this.actions = new MaceBotActions(this, inventory, diff);
        this.movement = new MaceBotMovement(this, diff);
        this.brain = new MaceBotBrain(this, diff, inventory, actions, movement);
        this.totemsLeft = 2;
        this.inventory.windChargesLeft = 128;
        this.inventory.goldenApplesLeft = 20;
        applyEquipment();
    }

    public MaceBotDifficulty getDifficulty() { return difficulty; }

    public void setTargetPlayer(class_3222 player) {
        this.targetPlayer = player;
        if (player != null) {
            this.method_5980(player);
            this.actions.setTarget(player);
            // Nametag is the difficulty name plus remaining totems, for example "§cHard §fMace Bot
            // [T:2]".
            this.method_5665(class_2561.method_43470(
                    difficulty.displayName + " §fMace Bot [T:" + totemsLeft + "]"));
            this.method_5880(true);
        }
    }

    public void start() { active = true; if (targetPlayer != null) this.method_5980(targetPlayer); }
    /**
     * Stopping also ends any glide, so the elytra cooldown restarts.
     */
    public void stop() { active = false; this.method_5980(null); if (actions.usingElytra) actions.deactivateElytra(); }

    // === Fall Flying ===
    public void startFallFlying() { this.method_5729(7, true); }
    public void stopFallFlying() { this.method_5729(7, false); }

    // === Tick ===
    @Override
    public void method_6007() {
        super.method_6007();
        // Refreshes hands on every even tick when the world's field_9236 is false.
        if (!this.method_37908().field_9236 && this.field_6012 % 2 == 0) updateHands();
    }

    @Override
    protected void method_5959() {
        // Registers a single goal at priority 0, and combat comes from the brain in the tick
        // rather than from goals.
        this.field_6201.method_6277(0, new class_1347(this));
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Uses the field_23721 attribute as damage, set to 6 by createAttributes and
        // setDifficulty.
        float baseDamage = (float) this.method_45325(class_5134.field_23721);
        return target.method_5643(this.method_48923().method_48812(this), baseDamage);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!active || targetPlayer == null) return;
        // A dead target ends the bot through method_5768 instead of leaving it idle.
        if (!targetPlayer.method_5805()) { this.method_5768(); return; }
        this.method_5980(targetPlayer);
        brain.tick(targetPlayer);
        // Refreshes the nametag every 20 ticks.
        if (this.field_6012 % 20 == 0) {
            this.method_5665(class_2561.method_43470(
                    difficulty.displayName + " §fMace Bot [T:" + totemsLeft + "]"));
        }
        // Refreshes hands right after the brain, so this tick's shield and axe choices show at
        // once.
        updateHands();
        this.method_5988().method_35111(targetPlayer);
    }

    @Override
    public void method_6078(class_1282 source) {
        // Death is cancelled only while totems remain and the offhand holds a totem, which
        // updateHands ensures unless the shield is raised. Health is then set to 1 and the nametag
        // shows the new count.
        if (totemsLeft > 0 && this.method_6118(class_1304.field_6171).method_31574(class_1802.field_8288)) {
            totemsLeft--;
            this.method_6033(1.0f);
            this.method_37908().method_8421(this, (byte) 35);
            this.method_5665(class_2561.method_43470(
                    difficulty.displayName + " §fMace Bot [T:" + totemsLeft + "]"));
            return;
        }
        super.method_6078(source);
    }
}
