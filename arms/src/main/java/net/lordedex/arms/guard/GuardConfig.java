/*
 * Declares the guard section of a NeoForge config spec and copies its loaded values into one
 * immutable GuardTuning that the rules read through tuning(). define must run on the builder
 * before read, because read dereferences the spec handles that define assigns. read swaps in a
 * fresh snapshot, and reset puts the built-in defaults back. Readers see either the old record or
 * the new one whole, because only the reference is swapped and the record cannot change.
 */
package net.lordedex.arms.guard;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The guard numbers, read from the config.
 */
public final class GuardConfig {

    /** Upper bounds for the config ranges. */
    private static final int MOST_MILLIS = 10_000;
    /**
     * 1,200 ticks is one minute at the game's 20 ticks a second.
     */
    private static final int MOST_TICKS = 1_200;
    private static final double MOST_MULTIPLIER = 10.0;

    /**
     * These handles stay null until define runs, so read() called before it throws a
     * NullPointerException.
     */
    private static ModConfigSpec.IntValue parryMillis;
    private static ModConfigSpec.IntValue toleranceMillis;
    private static ModConfigSpec.IntValue recoveryMillis;
    private static ModConfigSpec.DoubleValue frontDegrees;
    private static ModConfigSpec.IntValue staggerTicks;
    private static ModConfigSpec.IntValue staggerAmplifier;
    private static ModConfigSpec.IntValue riposteMillis;
    private static ModConfigSpec.DoubleValue riposte;
    private static ModConfigSpec.IntValue breakTicks;
    private static ModConfigSpec.DoubleValue guardSlow;
    private static ModConfigSpec.BooleanValue hyperArmour;
    private static ModConfigSpec.IntValue hyperMostTicks;
    private static ModConfigSpec.DoubleValue dagger;
    private static ModConfigSpec.DoubleValue sword;
    private static ModConfigSpec.DoubleValue polearm;
    private static ModConfigSpec.DoubleValue heavy;

    /**
     * Starts at the defaults, so tuning() gives usable numbers before any config has loaded.
     */
    private static volatile GuardTuning current = GuardTuning.DEFAULTS;

    private GuardConfig() {
    }

    /**
     * Two calls may return different snapshots if read or reset runs between them.
     */
    public static GuardTuning tuning() {
        return current;
    }

    /** Declare the guard section, built from the defaults. */
    public static void define(ModConfigSpec.Builder b) {
        // Every default comes from GuardTuning.DEFAULTS, so a fresh config file and the unloaded
        // fallback hold the same numbers.
        var d = GuardTuning.DEFAULTS;
        b.comment("Guarding with a weapon, parries, ripostes, breaking a guard or a shield, and hyper-armour.")
                .push("guard");

        parryMillis = b.comment("How long after a guard is raised a blow is parried rather than blocked.")
                .defineInRange("parryMillis", d.parryMillis(), 0, MOST_MILLIS);
        toleranceMillis = b.comment("How much earlier than it arrived a press may claim to have been made, on top of half the round trip.")
                .defineInRange("toleranceMillis", d.toleranceMillis(), 0, MOST_MILLIS);
        recoveryMillis = b.comment("A guard raised again sooner than this after the last opens no parry window.")
                .defineInRange("recoveryMillis", d.recoveryMillis(), 0, MOST_MILLIS);
        // 360 allows a full circle, and 0 is the lowest allowed value.
        frontDegrees = b.comment("The arc in front of a guard or a shield, in degrees, a blow must come from.")
                .defineInRange("frontDegrees", d.frontDegrees(), 0.0, 360.0);

        staggerTicks = b.comment("How long a parried striker is slowed.")
                .defineInRange("staggerTicks", d.staggerTicks(), 0, MOST_TICKS);
        staggerAmplifier = b.defineInRange("staggerAmplifier", d.staggerAmplifier(), 0, 4);
        riposteMillis = b.comment("After a parry, the parrier's next blow within this long lands harder and cannot be parried.")
                .defineInRange("riposteMillis", d.riposteMillis(), 0, MOST_MILLIS);
        // The lower bound of 1.0 means a riposte can never weaken a blow.
        riposte = b.comment("What that blow is multiplied by.")
                .defineInRange("riposte", d.riposte(), 1.0, MOST_MULTIPLIER);

        // The lower bound of 1 means a broken guard or disabled shield stays down for at least one
        // tick.
        breakTicks = b.comment("How long a broken guard or a disabled shield stays down. Vanilla's axe uses this too.")
                .defineInRange("breakTicks", d.breakTicks(), 1, MOST_TICKS);
        guardSlow = b.comment("What share of their speed somebody holding a guard gives up.")
                .defineInRange("guardSlow", d.guardSlow(), 0.0, 1.0);

        hyperArmour = b.comment("Whether a heavy or polearm swing under way shrugs off knockback (Better Combat).")
                .define("hyperArmour", d.hyperArmour());
        hyperMostTicks = b.comment("The longest a swing's hyper-armour lasts, whatever the swing says of itself.")
                .defineInRange("hyperMostTicks", d.hyperMostTicks(), 0, MOST_TICKS);

        // The shares sit in a nested section inside guard. Each push needs its own pop: the first
        // pop closes shares and the second closes guard, and leaving one out would push later
        // definitions into the wrong section.
        b.comment("What share of a blow a guard of each kind holds. An axe or a blunt weapon is no guard.").push("shares");
        dagger = b.defineInRange("dagger", d.shares().dagger(), 0.0, 1.0);
        sword = b.defineInRange("sword", d.shares().sword(), 0.0, 1.0);
        polearm = b.defineInRange("polearm", d.shares().polearm(), 0.0, 1.0);
        heavy = b.defineInRange("heavy", d.shares().heavy(), 0.0, 1.0);
        b.pop();

        b.pop();
    }

    /** Copy the loaded values into the reading every rule uses. */
    public static void read() {
        // The arguments are positional, so their order must match GuardTuning's components
        // exactly. Two swapped ints of the same type would still compile but read the wrong
        // settings.
        current = new GuardTuning(
                parryMillis.get(),
                toleranceMillis.get(),
                recoveryMillis.get(),
                frontDegrees.get(),
                staggerTicks.get(),
                staggerAmplifier.get(),
                riposteMillis.get(),
                riposte.get(),
                breakTicks.get(),
                guardSlow.get(),
                hyperArmour.get(),
                hyperMostTicks.get(),
                new GuardTuning.Shares(dagger.get(), sword.get(), polearm.get(), heavy.get()));
    }

    /**
     * Only the snapshot changes here; the spec values stay as they are, and a later read() brings
     * the loaded numbers back.
     */
    public static void reset() {
        current = GuardTuning.DEFAULTS;
    }
}
