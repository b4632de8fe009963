/*
 * Tracks the bot's consumable counts and shield state. Each consume method decrements only while
 * the count is above zero, so counts never go negative, and apples and XP bottles heal the bot
 * when used. The brain and actions read and write the public fields directly, including shieldUp
 * and shieldTimer.
 */
package ir.brinonor.entity.mace;

public class MaceBotInventory {
    private final MaceBotEntity bot;

    public int windChargesLeft = 128;
    public int goldenApplesLeft = 20;
    public int fireworksLeft = 32;
    public int xpBottlesLeft = 64;
    public int enderPearlsLeft = 32;
    /**
     * Not read by the entity's totem save, which keeps its own count.
     */
    public int totemsLeft = 2;

    public boolean shieldUp = false;
    public int shieldTimer = 0;

    public MaceBotInventory(MaceBotEntity bot) {
        this.bot = bot;
    }

    public boolean hasWindCharges() { return windChargesLeft > 0; }
    public void consumeWindCharge() { if (windChargesLeft > 0) windChargesLeft--; }

    public boolean hasEnderPearls() { return enderPearlsLeft > 0; }
    public void consumeEnderPearl() { if (enderPearlsLeft > 0) enderPearlsLeft--; }

    public boolean hasFireworks() { return fireworksLeft > 0; }
    public void consumeFirework() { if (fireworksLeft > 0) fireworksLeft--; }

    public boolean hasGoldenApples() { return goldenApplesLeft > 0; }
    /**
     * Eating heals 8.
     */
    public void consumeGoldenApple() {
        if (goldenApplesLeft > 0) {
            goldenApplesLeft--;
            bot.method_6025(8.0f);
        }
    }

    public boolean hasXPBottles() { return xpBottlesLeft > 0; }
    /**
     * Drinking heals 4.
     */
    public void consumeXPBottle() {
        if (xpBottlesLeft > 0) {
            xpBottlesLeft--;
            bot.method_6025(4.0f);
        }
    }

    public boolean hasTotem() { return totemsLeft > 0; }
    public void consumeTotem() { if (totemsLeft > 0) totemsLeft--; }

    public void updateShieldTimer() {
        // Lowers shieldUp only on a call after the timer already sits at zero, and unlike
        // lowerShield makes no call on the bot.
        if (shieldTimer > 0) shieldTimer--;
        else if (shieldUp) shieldUp = false;
    }
}
