/*
 * Gathers every number the fight uses into one NeoForge server config and republishes them as one
 * Tuning whenever that config loads, reloads or unloads. The static block builds SPEC once, with a
 * range-checked handle for each Tuning component whose default comes from Tuning.DEFAULTS, and
 * lets GuardConfig add its own entries to the same builder. onConfig, registered on the mod bus,
 * reads every handle into a new Tuning and swaps it into a volatile field. Readers call tuning()
 * and logBlows() and, before any load or after an unload, get the defaults and false.
 */
package net.lordedex.arms;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.lordedex.arms.guard.GuardConfig;
import net.lordedex.arms.rule.Tuning;

/** Every number the fight is played by, behind one file. See {@link Tuning} for what each means. */
public final class ArmsConfig {

    /**
     * Built once at class load; onConfig compares against it by identity so that events for other
     * configs are ignored.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Roll widths as shares of the mean, each held between 0 and 1; like every handle here, read
     * only inside onConfig.
     */
    private static final ModConfigSpec.DoubleValue SPREAD_DAGGER, SPREAD_SWORD, SPREAD_AXE;
    private static final ModConfigSpec.DoubleValue SPREAD_BLUNT, SPREAD_POLEARM, SPREAD_HEAVY, SPREAD_THRUST;
    private static final ModConfigSpec.DoubleValue SPREAD_GUN, SPREAD_ARROW;

    /**
     * Fallback penetrations, plus the rifle threshold, as whole numbers from 0 to MAX_PEN.
     */
    private static final ModConfigSpec.IntValue PEN_DAGGER, PEN_SWORD, PEN_AXE;
    private static final ModConfigSpec.IntValue PEN_BLUNT, PEN_POLEARM, PEN_HEAVY;
    private static final ModConfigSpec.IntValue PEN_BULLET, PEN_ARROW, RIFLE_FROM_PEN;

    /**
     * Terms of the through-chance formula given in the penetration section's comment, plus the
     * share of resist a blow that gets through loses.
     */
    private static final ModConfigSpec.DoubleValue CLASS_SCALE, CONDITION_FLOOR, OFFSET, SPAN;
    private static final ModConfigSpec.DoubleValue RESIST_SHARE;

    /**
     * Positional multipliers, each from 0 to MAX_MULTIPLIER, with CAP bounding their product and
     * the two arcs in degrees.
     */
    private static final ModConfigSpec.DoubleValue HEAD, HEAD_RIFLE, LIMB, BACK_MELEE, BACK_RANGED;
    private static final ModConfigSpec.DoubleValue HELPLESS, CAP, BACK_ARC;
    /**
     * In ticks, from 0 to MAX_TICKS; at 20 ticks a second that upper bound of 1200 is one minute.
     */
    private static final ModConfigSpec.IntValue FIGHT_WINDOW;

    private static final ModConfigSpec.DoubleValue FACE_ARC;

    /**
     * Body zones as shares of height from the feet, except ARMS_LATERAL, which is a share of the
     * torso's half-width.
     */
    private static final ModConfigSpec.DoubleValue HEAD_FROM, FACE_TO, TORSO_FROM, FEET_BELOW, ARMS_LATERAL;

    /**
     * Wear, stagger and padding applied on top of a blow's damage.
     */
    private static final ModConfigSpec.DoubleValue WEAR_PER_DAMAGE, WEAR_STOPPED;
    private static final ModConfigSpec.IntValue STAGGER_TICKS, STAGGER_AMPLIFIER;
    private static final ModConfigSpec.DoubleValue PADDING_BLUNT;

    /**
     * Extra jam chance for worn guns, used only when Scorched Guns is installed.
     */
    private static final ModConfigSpec.DoubleValue JAM_FROM_WEAR, JAM_AT_BROKEN;

    /**
     * Hold-chance thresholds for tooltip wording, and the switch for the per-blow log line.
     */
    private static final ModConfigSpec.DoubleValue WORD_STOPS, WORD_OFTEN, WORD_SOMETIMES;
    private static final ModConfigSpec.BooleanValue LOG_BLOWS;

    /** Upper bounds for the configured penetrations, tick counts and crit multipliers. */
    private static final int MAX_PEN = 1000, MAX_TICKS = 20 * 60;
    /**
     * Upper bound shared by every crit multiplier and by the cap.
     */
    private static final double MAX_MULTIPLIER = 10.0;

    static {
        // Short alias so that every entry's default is read straight from Tuning.DEFAULTS, keeping
        // a fresh file and the pre-load snapshot in agreement.
        final Tuning d = Tuning.DEFAULTS;
        // Each push opens a named section and each pop closes it; a comment() call attaches to the
        // next push or define only.
        final ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // Every entry below, including logBlows and GuardConfig's entries, is nested inside this
        // section until the final pop.
        b.comment("The fight: rolled damage, positional crits, armour classes and penetration.").push("combat");

        b.comment("How wide each roll is, either side of its mean, as a share.").push("spread");
        SPREAD_DAGGER = b.defineInRange("dagger", d.spread().dagger(), 0.0, 1.0);
        SPREAD_SWORD = b.defineInRange("sword", d.spread().sword(), 0.0, 1.0);
        SPREAD_AXE = b.defineInRange("axe", d.spread().axe(), 0.0, 1.0);
        SPREAD_BLUNT = b.defineInRange("blunt", d.spread().blunt(), 0.0, 1.0);
        SPREAD_POLEARM = b.defineInRange("polearm", d.spread().polearm(), 0.0, 1.0);
        SPREAD_HEAVY = b.defineInRange("heavy", d.spread().heavy(), 0.0, 1.0);
        SPREAD_THRUST = b.comment("No thrust rolls wider than this, whatever the weapon.")
                .defineInRange("thrust", d.spread().thrust(), 0.0, 1.0);
        SPREAD_GUN = b.comment("A gun whose ballistics entry names no spread; pellets roll nothing.")
                .defineInRange("gun", d.spread().gun(), 0.0, 1.0);
        SPREAD_ARROW = b.defineInRange("arrow", d.spread().arrow(), 0.0, 1.0);
        // Back to the combat level; each later section repeats this push-then-pop pair.
        b.pop();

        b.comment("Penetration when the weapon's data names none.").push("pen");
        PEN_DAGGER = b.defineInRange("dagger", d.pen().dagger(), 0, MAX_PEN);
        PEN_SWORD = b.defineInRange("sword", d.pen().sword(), 0, MAX_PEN);
        PEN_AXE = b.defineInRange("axe", d.pen().axe(), 0, MAX_PEN);
        PEN_BLUNT = b.defineInRange("blunt", d.pen().blunt(), 0, MAX_PEN);
        PEN_POLEARM = b.defineInRange("polearm", d.pen().polearm(), 0, MAX_PEN);
        PEN_HEAVY = b.defineInRange("heavy", d.pen().heavy(), 0, MAX_PEN);
        PEN_BULLET = b.comment("A gun with no ballistics entry and no usable armorPen of its own.")
                .defineInRange("bullet", d.pen().bullet(), 0, MAX_PEN);
        PEN_ARROW = b.defineInRange("arrow", d.pen().arrow(), 0, MAX_PEN);
        RIFLE_FROM_PEN = b.comment("A round this penetrating or more takes a rifle's head multiplier, unless its ballistics entry says otherwise.")
                .defineInRange("rifleFromPen", d.pen().rifleFromPen(), 0, MAX_PEN);
        b.pop();

        // Example with span 40, offset 10, pen 30, class 3, classScale 5, conditionFloor 0.5 and
        // condition 0.5: 3*5*(0.5+0.5*0.5)=11.25, then (30-11.25+10)/40 ≈ 0.72.
        b.comment("A blow against a class: chance through = (pen - class*classScale*(conditionFloor + (1-conditionFloor)*condition) + offset) / span.")
                .push("penetration");
        CLASS_SCALE = b.defineInRange("classScale", d.penetration().classScale(), 0.0, 100.0);
        CONDITION_FLOOR = b.defineInRange("conditionFloor", d.penetration().conditionFloor(), 0.0, 1.0);
        OFFSET = b.defineInRange("offset", d.penetration().offset(), -100.0, 100.0);
        // The lower bound of 1 keeps the formula's divisor away from zero.
        SPAN = b.defineInRange("span", d.penetration().span(), 1.0, 1000.0);
        RESIST_SHARE = b.comment("Through, a blow loses this share of the armour's resist to its kind.")
                .defineInRange("resistShare", d.penetration().resistShare(), 0.0, 1.0);
        b.pop();

        b.comment("What a position multiplies a blow by. Crits come from position, never from luck.").push("crits");
        HEAD = b.defineInRange("head", d.crits().head(), 0.0, MAX_MULTIPLIER);
        HEAD_RIFLE = b.defineInRange("headRifle", d.crits().headRifle(), 0.0, MAX_MULTIPLIER);
        LIMB = b.defineInRange("limb", d.crits().limb(), 0.0, MAX_MULTIPLIER);
        BACK_MELEE = b.defineInRange("backMelee", d.crits().backMelee(), 0.0, MAX_MULTIPLIER);
        BACK_RANGED = b.defineInRange("backRanged", d.crits().backRanged(), 0.0, MAX_MULTIPLIER);
        HELPLESS = b.defineInRange("helpless", d.crits().helpless(), 0.0, MAX_MULTIPLIER);
        // CAP shares MAX_MULTIPLIER as its top, so no cap set here can exceed the largest single
        // multiplier allowed.
        CAP = b.comment("All of them together never past this.").defineInRange("cap", d.crits().cap(), 0.0, MAX_MULTIPLIER);
        BACK_ARC = b.comment("The rear arc, in degrees, that counts as the back.")
                .defineInRange("backArcDegrees", d.crits().backArcDegrees(), 0.0, 360.0);
        FIGHT_WINDOW = b.comment("A body struck or striking this recently is in a fight and has no back to catch.")
                .defineInRange("fightWindowTicks", d.crits().fightWindowTicks(), 0, MAX_TICKS);
        FACE_ARC = b.comment("The front arc, in degrees, from which a blow to the lower head is a blow to the face.")
                .defineInRange("faceArcDegrees", d.crits().faceArcDegrees(), 0.0, 360.0);
        b.pop();

        b.comment("Where zones begin, as shares of a body's height from the feet.").push("zones");
        HEAD_FROM = b.defineInRange("headFrom", d.zones().headFrom(), 0.0, 1.0);
        FACE_TO = b.defineInRange("faceTo", d.zones().faceTo(), 0.0, 1.0);
        TORSO_FROM = b.defineInRange("torsoFrom", d.zones().torsoFrom(), 0.0, 1.0);
        FEET_BELOW = b.defineInRange("feetBelow", d.zones().feetBelow(), 0.0, 1.0);
        ARMS_LATERAL = b.comment("Across the torso, further out than this share of the half-width is an arm.")
                .defineInRange("armsLateral", d.zones().armsLateral(), 0.0, 1.0);
        b.pop();

        b.comment("What a blow does besides its damage.").push("effects");
        WEAR_PER_DAMAGE = b.comment("Durability a struck piece loses per point of the blow before armour.")
                .defineInRange("wearPerDamage", d.effects().wearPerDamage(), 0.0, 10.0);
        WEAR_STOPPED = b.comment("How many times that a piece loses when it held.")
                .defineInRange("wearStopped", d.effects().wearStopped(), 0.0, 10.0);
        STAGGER_TICKS = b.defineInRange("staggerTicks", d.effects().staggerTicks(), 0, MAX_TICKS);
        STAGGER_AMPLIFIER = b.defineInRange("staggerAmplifier", d.effects().staggerAmplifier(), 0, 4);
        PADDING_BLUNT = b.comment("Padding under armour takes this share of a blunt blow and of a held one's trauma.")
                .defineInRange("paddingBlunt", d.effects().paddingBlunt(), 0.0, 1.0);
        b.pop();

        b.comment("When a worn Scorched Guns gun jams, on top of its own jam.").push("jam");
        JAM_FROM_WEAR = b.comment("No jam until this share of its durability is spent.")
                .defineInRange("fromWear", d.jam().fromWear(), 0.0, 1.0);
        JAM_AT_BROKEN = b.comment("The chance a shot jams with the last of it spent.")
                .defineInRange("atBroken", d.jam().atBroken(), 0.0, 1.0);
        b.pop();

        b.comment("How sure a fresh piece must be of holding before its tooltip says it stops a weapon.").push("words");
        WORD_STOPS = b.defineInRange("stops", d.words().stops(), 0.0, 1.0);
        WORD_OFTEN = b.defineInRange("often", d.words().often(), 0.0, 1.0);
        WORD_SOMETIMES = b.defineInRange("sometimes", d.words().sometimes(), 0.0, 1.0);
        b.pop();

        // Defined directly under combat, not in any subsection, because the previous pop returned
        // there.
        LOG_BLOWS = b.comment("Write one line to the server log for every blow the fight decides: where it landed, "
                + "its kind, what armour made of it. For an operator checking the numbers; off in play.")
                .define("logBlows", false);

        // GuardConfig's entries must be added here, before the combat section closes and before
        // build(); onConfig reads them through GuardConfig.read and resets them through
        // GuardConfig.reset.
        GuardConfig.define(b);

        // Closes combat, so every push is matched before build() seals the spec.
        b.pop();
        SPEC = b.build();
    }

    private ArmsConfig() {
    }

    /** What the fight is playing at; {@link Tuning#DEFAULTS} until the first load. */
    private static volatile Tuning current = Tuning.DEFAULTS;

    /**
     * Returns whichever snapshot was last published; two calls can see different Tunings if a
     * reload lands between them.
     */
    public static Tuning tuning() {
        return current;
    }

    /** Whether the server logs every resolved blow. */
    private static volatile boolean logBlows;

    public static boolean logBlows() {
        return logBlows;
    }

    /**
     * Loading and reloading both rebuild the snapshot from the handles; unloading puts back the
     * same values the fields start with.
     */
    public static void onConfig(ModConfigEvent event) {
        if (event.getConfig().getSpec() != SPEC) return;
        if (event instanceof ModConfigEvent.Unloading) {
            current = Tuning.DEFAULTS;
            logBlows = false;
            GuardConfig.reset();
            return;
        }
        // The guard values and the log flag are read before the new Tuning is published, and
        // current is assigned last in one write.
        logBlows = LOG_BLOWS.get();
        GuardConfig.read();
        // Arguments are positional, so each must follow the order of its record's components; two
        // doubles placed the wrong way round would still compile.
        current = new Tuning(
                new Tuning.Spread(SPREAD_DAGGER.get(), SPREAD_SWORD.get(), SPREAD_AXE.get(),
                        SPREAD_BLUNT.get(), SPREAD_POLEARM.get(), SPREAD_HEAVY.get(), SPREAD_THRUST.get(),
                        SPREAD_GUN.get(), SPREAD_ARROW.get()),
                new Tuning.Pen(PEN_DAGGER.get(), PEN_SWORD.get(), PEN_AXE.get(), PEN_BLUNT.get(),
                        PEN_POLEARM.get(), PEN_HEAVY.get(), PEN_BULLET.get(), PEN_ARROW.get(),
                        RIFLE_FROM_PEN.get()),
                new Tuning.Penetration(CLASS_SCALE.get(), CONDITION_FLOOR.get(), OFFSET.get(),
                        SPAN.get(), RESIST_SHARE.get()),
                new Tuning.Crits(HEAD.get(), HEAD_RIFLE.get(), LIMB.get(), BACK_MELEE.get(),
                        BACK_RANGED.get(), HELPLESS.get(), CAP.get(), BACK_ARC.get(),
                        FIGHT_WINDOW.get(), FACE_ARC.get()),
                new Tuning.Zones(HEAD_FROM.get(), FACE_TO.get(), TORSO_FROM.get(), FEET_BELOW.get(),
                        ARMS_LATERAL.get()),
                new Tuning.Effects(WEAR_PER_DAMAGE.get(), WEAR_STOPPED.get(), STAGGER_TICKS.get(),
                        STAGGER_AMPLIFIER.get(), PADDING_BLUNT.get()),
                new Tuning.Jam(JAM_FROM_WEAR.get(), JAM_AT_BROKEN.get()),
                new Tuning.Words(WORD_STOPS.get(), WORD_OFTEN.get(), WORD_SOMETIMES.get()));
    }
}
