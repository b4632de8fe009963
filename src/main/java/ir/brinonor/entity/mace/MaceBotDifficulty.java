/*
 * Per-difficulty tuning values, whose display names carry § colour codes for the nametag. Actions
 * and brain read attackDelay, retreatHealth and displayName directly, and many formulas scale with
 * ordinal(). Constant order EASY to EXTREME therefore matters: ordinal 2 and up unlocks elytra and
 * axe switching, and each step raises damage and launch speed.
 */
package ir.brinonor.entity.mace;

public enum MaceBotDifficulty {
    EASY(0.4f, 20, 10, 0.25f, "§aEasy", 10, 0.50f, 0.30f),
    NORMAL(0.6f, 15, 10, 0.45f, "§eNormal", 6, 0.70f, 0.55f),
    HARD(0.82f, 11, 12, 0.70f, "§cHard", 3, 0.88f, 0.78f),
    EXTREME(0.95f, 7, 14, 0.92f, "§4Extreme", 1, 0.97f, 0.93f);

    public final float accuracy;
    public final int attackDelay;
    public final int retreatHealth;
    public final float aggression;
    public final String displayName;
    public final int switchSpeed;
    public final float comboChance;
    public final float predictionAccuracy;

    MaceBotDifficulty(float accuracy, int attackDelay, int retreatHealth,
                     float aggression, String displayName, int switchSpeed,
                     float comboChance, float predictionAccuracy) {
        this.accuracy = accuracy;
        this.attackDelay = attackDelay;
        this.retreatHealth = retreatHealth;
        this.aggression = aggression;
        this.displayName = displayName;
        this.switchSpeed = switchSpeed;
        this.comboChance = comboChance;
        this.predictionAccuracy = predictionAccuracy;
    }
}
