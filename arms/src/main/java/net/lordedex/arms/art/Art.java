/*
 * Holds the fixed table of weapon techniques as enum constants. Each carries its weapon kind, the
 * context it answers, its shape, animation lists for one-handed and two-handed grips, and the
 * numbers for damage, penetration, reach, lunge, timing, stamina and aftereffect. The accessors
 * only read these values. hits and lastHitTick work out the hit count and the tick of the final
 * hit from the animation lists and INTERVAL_TICKS. The static lookups scan values() in declaration
 * order, so reordering the constants changes which technique of a kind comes first and what each
 * ordinal maps to.
 */
package net.lordedex.arms.art;

import java.util.ArrayList;
import java.util.List;

import net.lordedex.arms.rule.WeaponKind;

/**
 * Every technique a weapon can perform. Each has a classification, a context to be read in, a damage, reach, and stamina
 * cost, and the effect it leaves behind.
 */
public enum Art {

    /**
     * Arguments follow the constructor's order. Here that means damage 1.0, openDamage 1.5, pen
     * 20, reach 0.0, no lunge, 4 windup ticks, 12 recovery ticks, 100 cooldown ticks and 10.0
     * stamina.
     */
    MISERICORDE("polis_arms.art.misericorde", WeaponKind.DAGGER, ArtContext.OPEN,
            ArtShape.THRUST, hits("bettercombat:one_handed_stab"), hits("bettercombat:one_handed_stab"),
            1.0, 1.5, 20, 0.0, false, 4, 12, 100, 10.0, ArtEffect.NONE),
    /**
     * SLIP and HALF_STEP are the only constants with lunge set to true.
     */
    SLIP("polis_arms.art.slip", WeaponKind.DAGGER, ArtContext.MOVING,
            ArtShape.THRUST, hits("bettercombat:one_handed_stab"), hits("bettercombat:one_handed_stab"),
            1.2, 1.0, 10, 0.0, true, 5, 14, 100, 12.0, ArtEffect.NONE),
    /**
     * Two animation ids per list make this a two-hit technique, the only kinds of list besides
     * SCISSORS with more than one entry.
     */
    RAKE("polis_arms.art.rake", WeaponKind.DAGGER, ArtContext.STANDING,
            ArtShape.CUT, hits("bettercombat:one_handed_slash_switch_blade_right",
                    "bettercombat:one_handed_slash_switch_blade_left"),
            hits("bettercombat:one_handed_slash_switch_blade_right",
                    "bettercombat:one_handed_slash_switch_blade_left"),
            0.75, 1.0, 0, 0.0, false, 3, 12, 80, 10.0, ArtEffect.NONE),
    HALF_STEP("polis_arms.art.half_step", WeaponKind.SWORD, ArtContext.STANDING,
            ArtShape.THRUST, hits("bettercombat:one_handed_stab"), hits("bettercombat:two_handed_stab_right"),
            1.3, 1.0, 15, 0.0, true, 5, 16, 120, 16.0, ArtEffect.NONE),
    SCISSORS("polis_arms.art.scissors", WeaponKind.SWORD, ArtContext.MOVING,
            ArtShape.CUT, hits("bettercombat:one_handed_slash_horizontal_right",
                    "bettercombat:one_handed_slash_horizontal_left"),
            hits("bettercombat:two_handed_slash_horizontal_right",
                    "bettercombat:two_handed_slash_horizontal_left"),
            0.9, 1.0, 0, 0.0, false, 4, 16, 120, 18.0, ArtEffect.NONE),
    BIND("polis_arms.art.bind", WeaponKind.SWORD, ArtContext.GUARDING,
            ArtShape.THRUST, hits("bettercombat:one_handed_punch"), hits("bettercombat:one_handed_punch"),
            0.5, 1.0, 0, 0.0, false, 4, 14, 120, 14.0, ArtEffect.OPENS),
    CLEAVE("polis_arms.art.cleave", WeaponKind.AXE, ArtContext.STANDING,
            ArtShape.CHOP, hits("bettercombat:one_handed_slam"), hits("bettercombat:two_handed_slam"),
            1.4, 1.0, 5, 0.0, false, 6, 18, 120, 20.0, ArtEffect.NONE),
    BEARD_HOOK("polis_arms.art.beard_hook", WeaponKind.AXE, ArtContext.GUARDING,
            ArtShape.CUT, hits("bettercombat:one_handed_slash_horizontal_left"),
            hits("bettercombat:two_handed_slash_horizontal_left"),
            0.5, 1.0, 0, 0.0, false, 5, 16, 140, 18.0, ArtEffect.DISARMS),
    CROWN_BREAK("polis_arms.art.crown_break", WeaponKind.BLUNT, ArtContext.STANDING,
            ArtShape.CHOP, hits("bettercombat:one_handed_slam"), hits("bettercombat:two_handed_slam_heavy"),
            1.3, 1.0, 0, 0.0, false, 7, 20, 140, 22.0, ArtEffect.STAGGERS),
    SHIN_STRIKE("polis_arms.art.shin_strike", WeaponKind.BLUNT, ArtContext.MOVING,
            ArtShape.CUT, hits("bettercombat:one_handed_swipe_horizontal_right"),
            hits("bettercombat:two_handed_slash_horizontal_right"),
            0.8, 1.0, 0, 0.0, false, 4, 14, 100, 14.0, ArtEffect.HOBBLES),
    /**
     * Only the two polearm techniques pass a non-zero reach of 1.0; every other constant passes
     * 0.0.
     */
    HOOK("polis_arms.art.hook", WeaponKind.POLEARM, ArtContext.GUARDING,
            ArtShape.CUT, hits("bettercombat:one_handed_slash_horizontal_left"),
            hits("bettercombat:two_handed_slash_horizontal_left"),
            0.4, 1.0, 0, 1.0, false, 5, 16, 120, 16.0, ArtEffect.OPENS),
    LONG_THRUST("polis_arms.art.long_thrust", WeaponKind.POLEARM, ArtContext.STANDING,
            ArtShape.THRUST, hits("bettercombat:one_handed_stab"), hits("bettercombat:two_handed_stab_right"),
            1.3, 1.0, 10, 1.0, false, 6, 16, 100, 16.0, ArtEffect.NONE),
    MILL("polis_arms.art.mill", WeaponKind.HEAVY, ArtContext.STANDING,
            ArtShape.SWEEP, hits("bettercombat:two_handed_spin"), hits("bettercombat:two_handed_spin"),
            1.1, 1.0, 0, 0.0, false, 8, 24, 160, 30.0, ArtEffect.NONE),
    SUNDER("polis_arms.art.sunder", WeaponKind.HEAVY, ArtContext.OPEN,
            ArtShape.CHOP, hits("bettercombat:two_handed_slam_heavy"), hits("bettercombat:two_handed_slam_heavy"),
            1.6, 1.0, 10, 0.0, false, 9, 22, 160, 28.0, ArtEffect.STAGGERS);

    /** Ticks between the hits of a technique with more than one. */
    public static final int INTERVAL_TICKS = 6;

    private final String key;
    private final WeaponKind kind;
    private final ArtContext context;
    private final ArtShape shape;

    /**
     * Animation ids, one per hit. In every constant here both lists have the same length, so
     * either grip plays the same number of hits.
     */
    private final List<String> oneHanded;
    private final List<String> twoHanded;

    private final double damage;
    private final double openDamage;
    private final int pen;
    private final double reach;
    private final boolean lunge;
    private final int windupTicks;
    private final int recoveryTicks;
    private final int cooldownTicks;
    private final double stamina;

    private final ArtEffect effect;

    Art(String key, WeaponKind kind, ArtContext context, ArtShape shape, List<String> oneHanded, List<String> twoHanded,
            double damage, double openDamage, int pen, double reach, boolean lunge, int windupTicks,
            int recoveryTicks, int cooldownTicks, double stamina, ArtEffect effect) {
        this.key = key;
        this.kind = kind;
        this.context = context;
        this.shape = shape;
        this.oneHanded = oneHanded;
        this.twoHanded = twoHanded;
        this.damage = damage;
        this.openDamage = openDamage;
        this.pen = pen;
        this.reach = reach;
        this.lunge = lunge;
        this.windupTicks = windupTicks;
        this.recoveryTicks = recoveryTicks;
        this.cooldownTicks = cooldownTicks;
        this.stamina = stamina;
        this.effect = effect;
    }

    /**
     * List.of returns an unmodifiable list and rejects null ids, so a constant's animation lists
     * cannot change after construction.
     */
    private static List<String> hits(String... animations) {
        return List.of(animations);
    }

    public String key() {
        return key;
    }

    public WeaponKind kind() {
        return kind;
    }

    public ArtContext context() {
        return context;
    }

    public ArtShape shape() {
        return shape;
    }

    /**
     * Counts hits from the one-handed list alone, which works because the two lists match in
     * length for every constant.
     */
    public int hits() {
        return oneHanded.size();
    }

    /**
     * The animation one hit of this technique plays, for the weapon being held. A hit outside the list is clamped to
     * its first or last entry.
     */
    public String animation(int hit, boolean twoHandedWeapon) {
        List<String> list = twoHandedWeapon ? twoHanded : oneHanded;
        // Clamping keeps any index valid. For RAKE, hit 5 reads index min(1, 5) = 1 and hit -1
        // reads index 0. Every constant passes at least one id, so the list is never empty here.
        return list.get(Math.max(0, Math.min(list.size() - 1, hit)));
    }

    public double damage() {
        return damage;
    }

    public double openDamage() {
        return openDamage;
    }

    public int pen() {
        return pen;
    }

    public double reach() {
        return reach;
    }

    public boolean lunge() {
        return lunge;
    }

    public int windupTicks() {
        return windupTicks;
    }

    public int recoveryTicks() {
        return recoveryTicks;
    }

    public int cooldownTicks() {
        return cooldownTicks;
    }

    public double stamina() {
        return stamina;
    }

    public ArtEffect effect() {
        return effect;
    }

    /** The tick on which the final hit lands. */
    public int lastHitTick() {
        // Hits land one INTERVAL_TICKS apart after the windup. MISERICORDE's single hit lands on
        // tick 4 + 0 × 6 = 4, and RAKE's second hit lands on tick 3 + 1 × 6 = 9.
        return windupTicks + (hits() - 1) * INTERVAL_TICKS;
    }

    /** The techniques offered for one classification. */
    public static List<Art> of(WeaponKind kind) {
        // Builds a new list on each call, in declaration order, and returns it empty when no
        // constant has this kind. ArtRule.pick depends on this order, because it takes the first
        // match and falls back to the first entry.
        List<Art> all = new ArrayList<>();
        for (Art art : values()) {
            if (art.kind == kind) {
                all.add(art);
            }
        }
        return all;
    }

    public static Art ofOrdinal(int ordinal) {
        Art[] all = Art.values();
        // An ordinal that is negative or past the last constant gives null instead of throwing, so
        // callers must check the result.
        return ordinal >= 0 && ordinal < all.length ? all[ordinal] : null;
    }
}
