/*
 * Fixed tuning for each difficulty. The constructor takes accuracy, actionDelay, retreatHealth,
 * aggression, displayName and switchSpeed in that order, matching the columns below rather than
 * the order of the fields.
 */
package ir.brinonor.entity.crystal;

public enum CrystalBotDifficulty {
    /**
     * accuracy narrows crossbow spread, actionDelay becomes the phaseTimer of placement phases,
     * and retreatHealth is the health at or below which the brain retreats.
     */
    EASY   (0.35f, 35, 6,  0.20f, "§aEasy",    12),
    NORMAL (0.55f, 28, 8,  0.40f, "§eNormal",   8),
    HARD   (0.78f, 20, 10, 0.65f, "§cHard",     5),
    EXTREME(0.95f, 14, 12, 0.85f, "§4Extreme",  3);

    public final float  accuracy;
    public final float  aggression;
    public final int    actionDelay;
    public final int    retreatHealth;
    public final int    switchSpeed;
    public final String displayName;

    CrystalBotDifficulty(float accuracy, int actionDelay, int retreatHealth, float aggression,
                         String displayName, int switchSpeed) {
        this.accuracy = accuracy; this.actionDelay = actionDelay;
        this.retreatHealth = retreatHealth; this.aggression = aggression;
        this.displayName = displayName; this.switchSpeed = switchSpeed;
    }
}
