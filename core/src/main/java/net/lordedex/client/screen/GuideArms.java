/*
 * Builds the text of the guide's arms chapters by passing figures from the live combat rulings
 * into translated paragraphs. GuideTopic.shown asks ours and shown whether to list each chapter,
 * and GuideTopic.paragraphs uses insigniaShown to count the armour paragraphs. paragraph then
 * sends each topic to its own helper, which switches on the paragraph index and hands the values
 * to I18n.get in the order the lang string's placeholders expect. No state is kept: the rulings,
 * encumbrance steps and key bindings are read again on every call, so text written before the
 * rulings arrive is the plain translation.
 */
package net.lordedex.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.lordedex.api.CombatRules;
import net.lordedex.api.PolisApi;
import net.lordedex.client.Encumbrance;
import net.lordedex.client.PolisClient;

/**
 * Fills the guide's arms chapters with what the armoury is really doing: the numbers are lifted from the live combat
 * rulings ({@link PolisApi#combatRules()}) rather than written in here.
 */
final class GuideArms {

    /**
     * Keybinding ids, which keyName turns into the key the player has bound at the time the text
     * is built.
     */
    private static final String TECHNIQUE_KEY = "key.polis_arms.technique";
    private static final String GUARD_KEY = "key.polis_arms.guard";
    private static final long MINUTE = 60_000L;
    /** Every item the build paragraphs name; the build leaf is shown only when all of them are known. */
    private static final List<String> BUILD_PIECES = List.of("born_in_chaos_v1:dark_metal_armor_chestplate",
            "spartanshields:iron_tower_shield", "scguns:exo_suit_chestplate", "scguns:adrien_helm",
            "minecraft:iron_chestplate", "scguns:ridgetop", "minecraft:chainmail_chestplate",
            "scguns:redcoat_coat", "create:netherite_diving_helmet", "scguns:anthralite_chestplate",
            "create:netherite_diving_boots", "mowziesmobs:wrought_helmet",
            "mutantmonsters:mutant_skeleton_chestplate");
    /**
     * The warlord's insignia item (see {@link FigureArt#known}).
     */
    static final String INSIGNIA = "everdawn:warlord_insignia";
    // The forging recipe's ingredients, named in the armour paragraph.
    private static final String SMITHING_TABLE = "minecraft:smithing_table";
    /**
     * Armour recipe ingredients; the breastplate id is also the first entry of BUILD_PIECES.
     */
    private static final String DARK_METAL_PLATE = "born_in_chaos_v1:armor_plate_from_dark_metal";
    private static final String PLATE_BREASTPLATE = "born_in_chaos_v1:dark_metal_armor_chestplate";

    private GuideArms() {
    }

    /**
     * Whether the insignia paragraph is shown: the insignia and both of its recipe's named items have to be known.
     */
    static boolean insigniaShown() {
        // GuideTopic.paragraphs counts one extra armour paragraph only when this is true, so the
        // armour paragraph naming these items is never requested otherwise.
        return FigureArt.known(INSIGNIA)
                && FigureArt.known(DARK_METAL_PLATE)
                && FigureArt.known(PLATE_BREASTPLATE);
    }

    /**
     * Whether the topic is one of the arms chapters this class fills in.
     */
    static boolean ours(GuideTopic topic) {
        // Must list the same topics that paragraph dispatches; GuideTopic.shown consults shown
        // only for topics this returns true for.
        return switch (topic) {
            case WEAPONS, ARMOUR, GUNS, QUALITY, WEIGHT, BUILDS, NAMED_BLADES -> true;
            default -> false;
        };
    }

    /**
     * Whether an arms chapter is shown: never without the combat rulings; the weight leaf also needs the encumbrance
     * steps, and the build leaf needs every piece it names.
     */
    static boolean shown(GuideTopic topic) {
        // A null rulings object hides every arms chapter, whatever the topic-specific checks below
        // would say.
        if (PolisApi.combatRules() == null) return false;
        return switch (topic) {
            case WEIGHT -> Encumbrance.steps() != null;
            // The list must hold every id that builds passes to name, or the leaf could be shown
            // naming an unknown item.
            case BUILDS -> BUILD_PIECES.stream().allMatch(FigureArt::known);
            default -> true;
        };
    }

    /**
     * The leaf's text with its figures filled in; the plain translation when the rulings have not arrived.
     */
    static String paragraph(GuideTopic topic, String key, int i) {
        CombatRules rules = PolisApi.combatRules();
        // Without rulings no figures exist, so the key is translated with no arguments.
        if (rules == null) return I18n.get(key);
        return switch (topic) {
            case WEAPONS -> weapons(key, i, rules);
            case ARMOUR -> armour(key, i, rules.armour());
            case GUNS -> guns(key, i, rules);
            case QUALITY -> quality(key, i, rules.make());
            case WEIGHT -> weight(key, i);
            case BUILDS -> builds(key, i);
            // Only paragraph 5 takes an argument, the fixed 60; every other index is translated
            // bare.
            case NAMED_BLADES -> i == 5 ? I18n.get(key, 60L) : I18n.get(key);
            default -> I18n.get(key);
        };
    }

    // ---- weapons & hits -----------------------------------------------------------------------

    private static String weapons(String key, int i, CombatRules rules) {
        // The three rule groups are read once and shared by the cases below.
        CombatRules.Blows blows = rules.blows();
        CombatRules.Armour armour = rules.armour();
        CombatRules.Arts arts = rules.arts();
        return switch (i) {
            case 1 -> I18n.get(key, blows.rollDagger(), blows.rollSword(), blows.rollHeavy());
            // Fractional balance values pass through figure, so 1.5 is written "1.5" and 2.0 is
            // written "2".
            case 2 -> I18n.get(key, figure(blows.head()), figure(blows.headRifle()), figure(blows.limb()));
            case 3 -> I18n.get(key, figure(blows.backMelee()), figure(blows.backRanged()),
                    blows.fightSeconds(), figure(blows.helpless()));
            // These three armour values are passed as they are, without figure's trimming.
            case 4 -> I18n.get(key, armour.evenPercent(), armour.alwaysAbove(), armour.neverBelow());
            case 6 -> I18n.get(key, keyName(TECHNIQUE_KEY), figure(arts.chargeSeconds()));
            case 7 -> I18n.get(key, figure(arts.switchSeconds()), arts.switchPen());
            case 8 -> I18n.get(key, keyName(GUARD_KEY), arts.parryMillis(),
                    figure(arts.riposteSeconds()), figure(arts.riposte()));
            case 9 -> I18n.get(key, figure(arts.breakSeconds()));
            default -> I18n.get(key);
        };
    }

    // ---- armour -------------------------------------------------------------------------------

    private static String armour(String key, int i, CombatRules.Armour armour) {
        return switch (i) {
            // The second figure is the total: for example, 10 per class with a top class of 5
            // gives 50.
            case 1 -> I18n.get(key, armour.perClass(), armour.perClass() * armour.topClass());
            case 2 -> I18n.get(key, armour.wornKeeps());
            case 3 -> I18n.get(key, classes(armour));
            // The placeholder receives the weight chapter's translated title, not its key.
            case 4 -> I18n.get(key, I18n.get(GuideTopic.WEIGHT.title()));
            // The recipe runs from one class below the top to the top, so a top class of 5 is
            // written as 4 and 5.
            case 5 -> I18n.get(key, Things.nameOf(INSIGNIA), Things.nameOf(SMITHING_TABLE),
                    armour.topClass() - 1, Things.nameOf(DARK_METAL_PLATE),
                    Things.nameOf(PLATE_BREASTPLATE), armour.topClass());
            default -> I18n.get(key);
        };
    }

    /**
     * Joins one translated entry per element of stops, numbered from class 0; an empty stops list
     * gives an empty string.
     */
    private static String classes(CombatRules.Armour armour) {
        List<String> said = new ArrayList<>();
        for (int armourClass = 0; armourClass < armour.stops().size(); armourClass++) {
            said.add(I18n.get("polis.guide.armour.class", armourClass, armour.stops().get(armourClass).getString()));
        }
        return String.join("; ", said);
    }

    // ---- guns ---------------------------------------------------------------------------------

    private static String guns(String key, int i, CombatRules rules) {
        return switch (i) {
            // The rifle head-hit multiplier is formatted by figure, while the penetration figure
            // is passed as it is.
            case 1 -> I18n.get(key, rules.armour().rifleFromPen(), figure(rules.blows().headRifle()));
            case 3 -> I18n.get(key, rules.blows().rollGun());
            case 4 -> I18n.get(key, rules.guns().jamFromWear(), rules.guns().jamAtBroken());
            default -> I18n.get(key);
        };
    }

    // ---- quality ------------------------------------------------------------------------------

    private static String quality(String key, int i, CombatRules.Make make) {
        List<String> grades = make.grades();
        // The last grade is taken as the best; an empty grades list would throw here before any
        // case is chosen.
        String best = I18n.get(grades.get(grades.size() - 1));
        return switch (i) {
            case 1 -> I18n.get(key, bands(make), best, make.masterDurability());
            // Reads exactly the first three ceilings, so the list needs at least three entries.
            case 2 -> I18n.get(key, Things.nameOf("minecraft:crafting_table"), Things.nameOf("create:mechanical_crafter"),
                    I18n.get(make.ceilings().get(0)), I18n.get(make.ceilings().get(1)), I18n.get(make.ceilings().get(2)));
            case 3 -> I18n.get(key, found(make), make.foundLow(), make.foundHigh());
            case 4 -> I18n.get(key, make.bladeFullFrom(), make.bladeKeeps());
            case 5 -> I18n.get(key, Things.nameOf("polis_arms:whetstone"), Things.nameOf("polis_arms:armourer_kit"),
                    make.fieldRestore(), make.fieldLossLow(), make.fieldLossHigh(), make.whetstoneUses(), make.kitUses());
            case 6 -> I18n.get(key, make.workshopUses(), make.workshopLossLow(), make.workshopLossHigh(), best, make.masterworkLoss());
            case 7 -> I18n.get(key, make.wornOutBelow());
            default -> I18n.get(key);
        };
    }

    /**
     * Each grade is written with its two signed bounds, bands[grade] and bands[grade + 1], so
     * bands needs one more entry than grades. With grades poor and fine and bands −10, 0, 15, poor
     * gets −10 and 0, and fine gets 0 and +15.
     */
    private static String bands(CombatRules.Make make) {
        List<String> said = new ArrayList<>();
        for (int grade = 0; grade < make.grades().size(); grade++) {
            said.add(I18n.get("polis.guide.quality.band",
                    I18n.get(make.grades().get(grade)),
                    signed(make.bands().get(grade)),
                    signed(make.bands().get(grade + 1))));
        }
        // The entries are joined with a middle dot, U+00B7, surrounded by spaces.
        return String.join(" \u00b7 ", said);
    }

    /**
     * Pairs each grade with the entry at the same index in found, so found needs at least as many
     * entries as grades.
     */
    private static String found(CombatRules.Make make) {
        List<String> said = new ArrayList<>();
        for (int grade = 0; grade < make.grades().size(); grade++) {
            said.add(I18n.get("polis.guide.quality.share",
                    I18n.get(make.grades().get(grade)),
                    make.found().get(grade)));
        }
        return String.join(" \u00b7 ", said);
    }

    // ---- weight -------------------------------------------------------------------------------

    private static String weight(String key, int i) {
        // Steps are read for every paragraph; only paragraph 4 uses them, and it prints dashes
        // when they are null.
        double[] steps = Encumbrance.steps();
        return switch (i) {
            // The 50 is a literal, not taken from the rulings.
            case 0 -> I18n.get(key, 50);
            case 4 -> steps == null
                    ? I18n.get(key, "-", "-")
                    : I18n.get(key, Encumbrance.figureOf(steps[0]), Encumbrance.figureOf(steps[1]));
            // Passes the name of the key the labels are bound to, as PolisClient gives it.
            case 5 -> I18n.get(key, Encumbrance.shownFromPercent(), PolisClient.labelsKeyName());
            default -> I18n.get(key);
        };
    }

    // ---- builds -------------------------------------------------------------------------------

    private static String builds(String key, int i) {
        // Every id named here appears in BUILD_PIECES, which shown checks before this chapter is
        // listed.
        return switch (i) {
            case 1 -> I18n.get(key, name("born_in_chaos_v1:dark_metal_armor_chestplate"),
                    name("spartanshields:iron_tower_shield"));
            case 2 -> I18n.get(key, name("scguns:exo_suit_chestplate"));
            case 3 -> I18n.get(key, name("scguns:adrien_helm"), name("minecraft:iron_chestplate"));
            case 4 -> I18n.get(key, name("scguns:ridgetop"), name("minecraft:chainmail_chestplate"));
            case 5 -> I18n.get(key, name("scguns:adrien_helm"), name("scguns:redcoat_coat"));
            case 6 -> I18n.get(key, name("create:netherite_diving_helmet"),
                    name("scguns:anthralite_chestplate"), name("create:netherite_diving_boots"));
            case 7 -> I18n.get(key, name("mowziesmobs:wrought_helmet"),
                    name("mutantmonsters:mutant_skeleton_chestplate"));
            default -> I18n.get(key);
        };
    }

    // ---- shared -------------------------------------------------------------------------------

    private static String name(String id) {
        // Strip the formatting codes from the item's display name.
        return Things.nameOf(id).replaceAll("§.", "");
    }

    private static String keyName(String binding) {
        // Resolved when the text is built, so rebinding the key changes the text the next time it
        // is built.
        return Component.keybind(binding).getString();
    }

    private static String signed(int percent) {
        // Negative values use the typographic minus sign U+2212 instead of a hyphen: 5 becomes
        // "+5", −3 becomes "−3" and 0 becomes "0".
        return percent > 0 ? "+" + percent : percent < 0 ? "\u2212" + (-percent) : "0";
    }

    /**
     * A balance number as written into the text: whole values lose their decimal point, fractions keep at most two
     * places without trailing zeros.
     */
    private static String figure(double value) {
        // Whole values are written without a decimal point, so 3.0 becomes "3".
        if (value == Math.rint(value)) return String.valueOf((long) value);
        // Locale.ROOT keeps the decimal separator a point, which the trimming below depends on.
        String written = String.format(Locale.ROOT, "%.2f", value);
        // Trailing zeros are stripped first, then a bare trailing point. For example, 1.5 formats
        // as "1.50" and ends as "1.5", and 2.004 formats as "2.00", becomes "2." and ends as "2".
        return written.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
