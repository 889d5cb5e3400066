/*
 * Declares the make system's server config and turns it into a MakeTuning snapshot. The static
 * block builds one spec with the sections bands, ranges, found, condition and repair, plus
 * scanTicks, all under combat.make, taking each default from MakeTuning.DEFAULTS. When this spec
 * loads or reloads, onConfig reads every value into a new snapshot and publishes it through a
 * volatile field. On unload it falls back to the defaults. tuning() hands out whichever snapshot
 * is current.
 */
package net.lordedex.arms.make;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The make system's numbers, one server config.
 */
public final class MakeConfig {
    public static final String FILE = "polis_arms-make-server.toml";

    /**
     * Built once in the static block; onConfig compares config specs against it by identity to
     * ignore events for other configs.
     */
    public static final ModConfigSpec SPEC;

    /**
     * The value handles are read only in onConfig, so an edit reaches the game when a config event
     * fires.
     */
    private static final ModConfigSpec.DoubleValue CRUDE_LOW;
    private static final ModConfigSpec.DoubleValue STANDARD_LOW;
    private static final ModConfigSpec.DoubleValue FINE_LOW;
    private static final ModConfigSpec.DoubleValue MASTER_LOW;
    private static final ModConfigSpec.DoubleValue MASTER_HIGH;
    private static final ModConfigSpec.DoubleValue MASTER_DURABILITY;

    /**
     * Each low and high pair becomes one MakeTuning.Range, which GradeRule.made uses as the ends
     * of its triangular roll.
     */
    private static final ModConfigSpec.DoubleValue CRAFTING_LOW;
    private static final ModConfigSpec.DoubleValue CRAFTING_HIGH;
    private static final ModConfigSpec.DoubleValue CREATE_LOW;
    private static final ModConfigSpec.DoubleValue CREATE_HIGH;
    private static final ModConfigSpec.DoubleValue QUENCH_LOW;
    private static final ModConfigSpec.DoubleValue QUENCH_HIGH;

    /**
     * Each weight feeds the sum in GradeRule.found; if all four are zero, every found piece is
     * standard.
     */
    private static final ModConfigSpec.IntValue FOUND_CRUDE;
    private static final ModConfigSpec.IntValue FOUND_STANDARD;
    private static final ModConfigSpec.IntValue FOUND_FINE;
    private static final ModConfigSpec.IntValue FOUND_MASTER;

    /**
     * Feeds GradeRule.conditionFactor and the durability band given to found pieces.
     */
    private static final ModConfigSpec.DoubleValue MELEE_FLOOR;
    private static final ModConfigSpec.DoubleValue MELEE_FULL_FROM;
    private static final ModConfigSpec.DoubleValue FOUND_CONDITION_LOW;
    private static final ModConfigSpec.DoubleValue FOUND_CONDITION_HIGH;

    private static final ModConfigSpec.DoubleValue FIELD_RESTORE;
    private static final ModConfigSpec.DoubleValue FIELD_LOSS_LOW;
    private static final ModConfigSpec.DoubleValue FIELD_LOSS_HIGH;
    private static final ModConfigSpec.DoubleValue WORKSHOP_LOSS_LOW;
    private static final ModConfigSpec.DoubleValue WORKSHOP_LOSS_HIGH;
    private static final ModConfigSpec.DoubleValue MASTER_LOSS_SHARE;
    private static final ModConfigSpec.DoubleValue WORN_OUT_BELOW;
    private static final ModConfigSpec.IntValue WORKSHOP_KIT_USES;

    private static final ModConfigSpec.IntValue SCAN_TICKS;

    static {
        // Taking defaults from DEFAULTS means a fresh file and the unload fallback hold the same
        // numbers.
        var d = MakeTuning.DEFAULTS;
        var b = new ModConfigSpec.Builder();

        // Opens combat and then make; every key below sits under combat.make, and the matching
        // pops come at the end.
        b.comment("Quality and repair. A grade is stamped once and its figures are worked out each"
            + " time they are read, so a change here reaches every piece already made.")
            .push("combat").push("make");

        b.comment("Where each grade's band of damage and armour begins, as a share over the piece's"
            + " own figures. Crude runs from crudeLow to standardLow, standard to fineLow, fine to"
            + " masterLow, masterwork to masterHigh.").push("bands");
        // A share of -0.2 means 20% below the piece's own figures; GradeRule.bandOf compares a
        // roll against standardLow, fineLow and masterLow in turn.
        CRUDE_LOW = b.defineInRange("crudeLow", d.bands().crudeLow(), -1.0, 1.0);
        STANDARD_LOW = b.defineInRange("standardLow", d.bands().standardLow(), -1.0, 1.0);
        FINE_LOW = b.defineInRange("fineLow", d.bands().fineLow(), -1.0, 1.0);
        MASTER_LOW = b.defineInRange("masterLow", d.bands().masterLow(), -1.0, 1.0);
        MASTER_HIGH = b.defineInRange("masterHigh", d.bands().masterHigh(), -1.0, 1.0);
        // GradeRule.maxDurability applies this only to masterwork: a base of 250 with 0.2 becomes
        // round(250 × 1.2) = 300.
        MASTER_DURABILITY = b.comment("A masterwork lasts this share longer.")
            .defineInRange("masterDurability", d.bands().masterDurability(), 0.0, 1.0);
        b.pop();

        b.comment("The roll of each way of making, as a share over the piece's own figures. The"
            + " grade is the band the roll falls in, never above the way's ceiling: a crafting table"
            + " standard, a Create works fine, an oil-quenched line masterwork.").push("ranges");
        // With craftingLow -0.1, craftingHigh 0.1 and a triangular roll of 0.5, the share is 0.0;
        // bandOf picks its band, and the result is then capped at the process ceiling.
        CRAFTING_LOW = b.defineInRange("craftingLow", d.ranges().crafting().low(), -1.0, 1.0);
        CRAFTING_HIGH = b.defineInRange("craftingHigh", d.ranges().crafting().high(), -1.0, 1.0);
        CREATE_LOW = b.defineInRange("createLow", d.ranges().create().low(), -1.0, 1.0);
        CREATE_HIGH = b.defineInRange("createHigh", d.ranges().create().high(), -1.0, 1.0);
        QUENCH_LOW = b.defineInRange("quenchLow", d.ranges().quench().low(), -1.0, 1.0);
        QUENCH_HIGH = b.defineInRange("quenchHigh", d.ranges().quench().high(), -1.0, 1.0);
        b.pop();

        b.comment("How often a piece found in a box or on a mob is of each grade, as weights - the"
            + " same at every depth.").push("found");
        // Capping each weight at 1000 keeps the int sum at or under 4000. Example: weights 10, 60,
        // 25, 5 total 100; a uniform draw of 0.72 picks 72, and subtracting 10, 60 and then 25
        // first drops below zero at fine.
        FOUND_CRUDE = b.defineInRange("crude", d.found().crude(), 0, MakeConfig.MAX_WEIGHT);
        FOUND_STANDARD = b.defineInRange("standard", d.found().standard(), 0, MakeConfig.MAX_WEIGHT);
        FOUND_FINE = b.defineInRange("fine", d.found().fine(), 0, MakeConfig.MAX_WEIGHT);
        FOUND_MASTER = b.defineInRange("masterwork", d.found().master(), 0, MakeConfig.MAX_WEIGHT);
        b.pop();

        b.comment("What wear does.").push("condition");
        // Example: with floor 0.5 and fullFrom 0.5, a blade at 0.25 condition has worn = 0.5 and
        // hits for 0.5 + 0.5 × 0.5 = 0.75; a fullFrom of 0 makes every blade hit in full.
        MELEE_FLOOR = b.comment("A blade with nothing left keeps this share of its damage.")
            .defineInRange("meleeFloor", d.condition().meleeFloor(), 0.0, 1.0);
        MELEE_FULL_FROM = b.comment("A blade with this share of its durability left or more hits in full.")
            .defineInRange("meleeFullFrom", d.condition().meleeFullFrom(), 0.0, 1.0);
        // This comment and the next are meant to be read as one sentence across the two keys.
        FOUND_CONDITION_LOW = b.comment("A found piece has between this")
            .defineInRange("foundLow", d.condition().foundLow(), 0.0, 1.0);
        FOUND_CONDITION_HIGH = b.comment("and this share of its durability left.")
            .defineInRange("foundHigh", d.condition().foundHigh(), 0.0, 1.0);
        b.pop();

        b.comment("Repair: every repair lowers what a piece can last for good.").push("repair");
        FIELD_RESTORE = b.comment("A whetstone or an armourer's kit in the field gives back this share.")
            .defineInRange("fieldRestore", d.repair().fieldRestore(), 0.0, 1.0);
        FIELD_LOSS_LOW = b.defineInRange("fieldLossLow", d.repair().fieldLossLow(), 0.0, 1.0);
        FIELD_LOSS_HIGH = b.defineInRange("fieldLossHigh", d.repair().fieldLossHigh(), 0.0, 1.0);
        WORKSHOP_LOSS_LOW = b.comment("A workshop repair restores the piece whole and loses less.")
            .defineInRange("workshopLossLow", d.repair().workshopLossLow(), 0.0, 1.0);
        WORKSHOP_LOSS_HIGH = b.defineInRange("workshopLossHigh", d.repair().workshopLossHigh(), 0.0, 1.0);
        MASTER_LOSS_SHARE = b.comment("A masterwork loses this share of what another piece would.")
            .defineInRange("masterworkLossShare", d.repair().masterworkLossShare(), 0.0, 1.0);
        WORN_OUT_BELOW = b.comment("Under this share of its durability as made, a piece is scrap.")
            .defineInRange("wornOutBelow", d.repair().wornOutBelow(), 0.0, 1.0);
        // The lower bound of 1 means a workshop repair always spends at least one use.
        WORKSHOP_KIT_USES = b.comment("Uses of a whetstone or a kit one workshop repair spends.")
            .defineInRange("workshopKitUses", d.repair().workshopKitUses(), 1, MakeConfig.MAX_USES);
        b.pop();

        // Defined after the repair pop, so this key sits directly under combat.make.
        SCAN_TICKS = b.comment("How often, in ticks, a player's inventory is looked over for a piece not yet stamped.")
            .defineInRange("scanTicks", d.scanTicks(), 1, MakeConfig.MAX_TICKS);

        // Closes make and then combat so the builder is back at the root before build.
        b.pop().pop();
        SPEC = b.build();
    }

    private MakeConfig() {}

    private static final double SHARE = 1.0;

    /**
     * These are compile-time constants, so the static block above can use them even though they
     * are declared below it.
     */
    private static final int MAX_WEIGHT = 1000;
    private static final int MAX_TICKS = 1200;
    private static final int MAX_USES = 64;

    /**
     * Starts at DEFAULTS so tuning() works before any config loads. Being volatile, a new snapshot
     * written by the config event is seen whole by other threads.
     */
    private static volatile MakeTuning current = MakeTuning.DEFAULTS;

    /**
     * Snapshots are swapped as a whole, so a caller that keeps one reference for a whole
     * calculation never mixes old and new values.
     */
    public static MakeTuning tuning() {
        return current;
    }

    /**
     * Only Unloading falls back to defaults; every other event for this spec rebuilds the whole
     * snapshot from the current values.
     */
    public static void onConfig(ModConfigEvent event) {
        if (event.getConfig().getSpec() != SPEC) return;
        if (event instanceof ModConfigEvent.Unloading) {
            current = MakeTuning.DEFAULTS;
            return;
        }
        // Arguments are positional, so each group must follow its record's component order, for
        // example Bands as crudeLow, standardLow, fineLow, masterLow, masterHigh,
        // masterDurability.
        current = new MakeTuning(
            new MakeTuning.Bands(
                CRUDE_LOW.get(), STANDARD_LOW.get(), FINE_LOW.get(),
                MASTER_LOW.get(), MASTER_HIGH.get(), MASTER_DURABILITY.get()),
            new MakeTuning.Ranges(
                new MakeTuning.Range(CRAFTING_LOW.get(), CRAFTING_HIGH.get()),
                new MakeTuning.Range(CREATE_LOW.get(), CREATE_HIGH.get()),
                new MakeTuning.Range(QUENCH_LOW.get(), QUENCH_HIGH.get())),
            new MakeTuning.Weights(
                FOUND_CRUDE.get(), FOUND_STANDARD.get(), FOUND_FINE.get(), FOUND_MASTER.get()),
            new MakeTuning.Condition(
                MELEE_FLOOR.get(), MELEE_FULL_FROM.get(),
                FOUND_CONDITION_LOW.get(), FOUND_CONDITION_HIGH.get()),
            new MakeTuning.Repair(
                FIELD_RESTORE.get(), FIELD_LOSS_LOW.get(), FIELD_LOSS_HIGH.get(),
                WORKSHOP_LOSS_LOW.get(), WORKSHOP_LOSS_HIGH.get(),
                MASTER_LOSS_SHARE.get(), WORN_OUT_BELOW.get(), WORKSHOP_KIT_USES.get()),
            SCAN_TICKS.get());
    }
}
