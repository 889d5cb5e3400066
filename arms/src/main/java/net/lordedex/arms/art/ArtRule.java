package net.lordedex.arms.art;

import java.util.List;

import net.lordedex.arms.rule.WeaponKind;

/**
 * The rules behind weapon techniques, with no game state in them. Tap the key and you get the ordinary swing, hold it
 * and you get a technique; the server judges how long the hold lasted.
 */
public final class ArtRule {

    /** Ground friction under a player. */
    public static final double GROUND_FRICTION = 0.546;

    /** Horizontal speed per tick above which a body reads as moving. */
    public static final double MOVING_PER_TICK = 0.08;

    private ArtRule() {}

    /** What a technique reads: guarding first, then an opening, then movement. */
    public static ArtContext context(boolean guarding, boolean open, boolean moving) {
        // Guarding outranks an opening, which outranks movement. Guarding while moving reads
        // GUARDING.
        if (guarding) {
            return ArtContext.GUARDING;
        }
        if (open) {
            return ArtContext.OPEN;
        }
        return moving ? ArtContext.MOVING : ArtContext.STANDING;
    }

    /**
     * The technique this weapon answers the context with, falling back to its standing one and then its first, or null
     * when the weapon has none.
     */
    public static Art pick(WeaponKind kind, ArtContext context) {
        List<Art> arts = Art.of(kind);
        if (arts.isEmpty()) {
            return null;
        }
        // The first exact match in declaration order.
        for (Art art : arts) {
            if (art.context() == context) {
                return art;
            }
        }
        for (Art art : arts) {
            if (art.context() == ArtContext.STANDING) {
                return art;
            }
        }
        // No form for the context and none standing, so the first declared.
        return arts.get(0);
    }

    /**
     * Whether a release counts as a technique. The client's reported hold must reach the charge window, the server's
     * own measure must reach it within the tolerance, and the client may claim no more than the server measured plus
     * the tolerance.
     *
     * @param serverMillis  how long the server measured the hold, in milliseconds
     * @param clientMillis  the duration the client reported
     * @param chargeMillis  the charge window
     * @param toleranceMillis how far the server's measure may fall short of the client's, for latency
     */
    public static boolean charged(long serverMillis, long clientMillis, long chargeMillis, long toleranceMillis) {
        // Example: charge 500 and tolerance 100. Server 420 with client 500 passes (520 >= 500,
        // 500 <= 520). Client 650 fails because it exceeds 520, and server 380 fails because 480 <
        // 500.
        return clientMillis >= chargeMillis && serverMillis + toleranceMillis >= chargeMillis
                && clientMillis <= serverMillis + toleranceMillis;
    }

    /** Whether the cooldown has run out. A negative last tick means never struck, so never in one. */
    public static boolean ready(long lastTick, long now, int cooldownTicks) {
        // Elapsed exactly equal to the cooldown already counts as ready.
        return lastTick < 0 || (now - lastTick) >= cooldownTicks;
    }

    /** Ticks left on a cooldown, and zero once it has run. */
    public static long left(long lastTick, long now, int cooldownTicks) {
        // Example: last 100, now 110, cooldown 120 gives 120 - 10 = 110.
        return ready(lastTick, now, cooldownTicks) ? 0 : cooldownTicks - (now - lastTick);
    }

    /** Whether horizontal velocity reads as moving, for choosing a form. */
    public static boolean moving(double dx, double dz, boolean sprinting) {
        // 0.0064 is MOVING_PER_TICK squared (0.08 * 0.08). Comparing squared speed avoids a square
        // root.
        return sprinting || dx * dx + dz * dz > 0.0064;
    }

    /**
     * The starting speed that, shrinking by the given friction each tick, carries a body this many blocks in all.
     */
    public static double lungeSpeed(double blocks, double friction) {
        // Speeds v, vf, vf² and so on sum to v / (1 - f). Example: 2 blocks at friction 0.546
        // gives 0.908 per tick.
        return blocks * (1.0 - friction);
    }

    /**
     * Whether a target within the cone is in reach. The cone is widened by the angular radius of the target, so a large
     * target close by is not missed.
     */
    public static boolean inReach(double toX, double toY, double toZ, double[] look, double reach, double radius,
            double halfAngleDegrees) {
        // Look must be unit length, since the dot product is divided only by the target's
        // distance.
        double distance = Math.sqrt(toX * toX + toY * toY + toZ * toZ);
        // Reach is measured to the target's near surface: centre distance minus radius.
        if (distance - radius > reach) {
            return false;
        }
        // A target centred on the striker has no direction and always counts as in reach.
        if (distance < 1e-6) {
            return true;
        }
        double dot = (toX * look[0] + toY * look[1] + toZ * look[2]) / distance;
        // Example: radius 1 at distance 1 widens the cone by 45 degrees.
        double slack = Math.toDegrees(Math.atan2(radius, distance));
        // Rounding can push the dot product just past ±1, where acos returns NaN. Clamping keeps
        // the angle defined.
        return Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, dot)))) <= halfAngleDegrees + slack;
    }

    /** The angle between where the striker looks and the target, for choosing the closest. */
    public static double offLine(double toX, double toY, double toZ, double[] look) {
        double distance = Math.sqrt(toX * toX + toY * toY + toZ * toZ);
        // A target on top of the striker reads as dead ahead.
        if (distance < 1e-6) {
            return 0;
        }
        double dot = (toX * look[0] + toY * look[1] + toZ * look[2]) / distance;
        return Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, dot))));
    }
}
