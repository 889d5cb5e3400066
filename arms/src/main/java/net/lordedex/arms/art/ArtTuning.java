package net.lordedex.arms.art;

/**
 * The technique settings read from the server config.
 *
 * @param enabled             whether techniques work at all
 * @param chargeMillis        how long the hold must last to charge a technique
 * @param toleranceMillis     how much early or late a release is forgiven
 * @param staleMillis         a hold older than this at release is ignored
 * @param damageScale         scales every technique's damage
 * @param cooldownScale       scales every technique's cooldown
 * @param recoveryScale       scales every technique's recovery
 * @param staminaScale        scales every technique's stamina cost
 * @param recoveryDamageTaken scales the damage a performing player takes
 * @param recoverySlow        how much the player is slowed while performing
 * @param lungeBlocks         how far a lunge carries the body
 * @param openTicks           how long an opening lasts
 * @param disarmTicks         the cooldown put on a disarmed guard
 * @param staggerTicks        how long a stagger or hobble slows
 */
public record ArtTuning(boolean enabled, int chargeMillis, int toleranceMillis, int staleMillis,
        double damageScale, double cooldownScale, double recoveryScale, double staminaScale,
        double recoveryDamageTaken, double recoverySlow, double lungeBlocks,
        int openTicks, int disarmTicks, int staggerTicks, int switchWindowTicks, int switchPen) {

    /** The default settings. */
    public static final ArtTuning DEFAULTS = new ArtTuning(
            true, 600, 150, 10_000,
            1.0, 1.0, 1.0, 1.0,
            1.25, 0.4, 1.5,
            30, 32, 20, 20, 20);

    /**
     * A technique's cooldown, scaled.
     *
     * @param art the technique
     * @return its cooldown in ticks
     */
    public int cooldownOf(final Art art) {
        // The result is rounded to the nearest tick. For example, 30 ticks at scale 0.5 gives 15,
        // and 25 at 0.5 gives 13.
        return (int) Math.round(art.cooldownTicks() * cooldownScale);
    }

    /**
     * A technique's recovery, scaled.
     *
     * @param art the technique
     * @return its recovery in ticks
     */
    public int recoveryOf(final Art art) {
        // The result is rounded to the nearest tick, the same way as the cooldown.
        return (int) Math.round(art.recoveryTicks() * recoveryScale);
    }

    /**
     * A technique's stamina cost, scaled.
     *
     * @param art the technique
     * @return its cost in stamina
     */
    public double staminaOf(final Art art) {
        // The stamina cost is not rounded.
        return art.stamina() * staminaScale;
    }
}
