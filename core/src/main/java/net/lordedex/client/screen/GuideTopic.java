package net.lordedex.client.screen;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.lordedex.api.PolisApi;
import net.lordedex.client.ClientState;
import net.lordedex.land.LayerGoods;
import net.lordedex.land.Veil;
import net.lordedex.land.ZoneLootRoll;
import net.lordedex.server.PersonalLoot;

/**
 * The sections of the guide, in the order they are listed. Titles and leads are lang keys built from
 * {@link #title()} / {@link #lead()}.
 */
enum GuideTopic {
    /**
     * Each constant gives its icon, its direction, then the trail deeds it belongs to. The
     * declaration order here is the order the guide lists the leaves in.
     */
    START("book", GuideDirection.START,"path"),
    SIGNS("flag_white", GuideDirection.START,"path"),
    HAULING("freight", GuideDirection.ENGINEER,"engineer_rails", "explorer_seeps"),
    FARMING("plot", GuideDirection.STEWARD,"steward_fields", "steward_animals", "steward_greenhouse"),
    COOKING("pot", GuideDirection.STEWARD,"steward_kitchen", "steward_preserving"),
    MONEY("coin_stack", GuideDirection.CITIZEN,"citizen_coin"),
    MARKET("scales", GuideDirection.CITIZEN,"citizen_market"),
    LAND("map", GuideDirection.CITIZEN,"citizen_land"),
    COMMONS("people", GuideDirection.CITIZEN,"citizen_land"),
    ROADS("road", GuideDirection.CITIZEN,"citizen_roads"),
    CONTRACTS("scroll", GuideDirection.CITIZEN,"citizen_contracts"),
    SUPPLY("handshake", GuideDirection.CITIZEN,"citizen_contracts"),
    COURT("gavel", GuideDirection.CITIZEN,"citizen_court", "citizen_council"),
    RENEGADES("wanted", GuideDirection.CITIZEN,"citizen_renegades"),
    WEAPONS("hud/hunt", GuideDirection.FIGHTER,"fighter_first_blade", "fighter_techniques"),
    ARMOUR("shield", GuideDirection.FIGHTER,"fighter_armour"),
    GUNS("hud/bounty", GuideDirection.FIGHTER,"fighter_guns"),
    QUALITY("seal_ok", GuideDirection.FIGHTER,"fighter_repair"),
    WEIGHT("hud/load", GuideDirection.FIGHTER,"fighter_weight"),
    BUILDS("officer", GuideDirection.FIGHTER,"fighter_weight"),
    NAMED_BLADES("crown", GuideDirection.FIGHTER,"fighter_named"),
    WAR("shield", GuideDirection.EXPLORER,"chronicle"),
    DARK_ZONE("gate", GuideDirection.EXPLORER,"explorer_before"),
    AIR("hex", GuideDirection.EXPLORER,"explorer_before"),
    HOLDS("trophy", GuideDirection.EXPLORER,"atlas_resources"),
    LOOT("vault", GuideDirection.EXPLORER,"explorer_ruins", "explorer_caches"),
    CONTAMINATION("hud/contaminated", GuideDirection.EXPLORER,"explorer_outposts"),
    BUILDING("plot", GuideDirection.EXPLORER,"explorer_outposts", "steward_greenhouse"),
    OUTPOSTS("banner", GuideDirection.EXPLORER,"explorer_outposts"),
    OIL("crate", GuideDirection.EXPLORER,"explorer_seeps"),
    TAPS("seal_ok", GuideDirection.EXPLORER,"explorer_seeps"),
    RIFTS("manhunt", GuideDirection.EXPLORER,"explorer_rifts"),
    STRONGHOLDS("tower", GuideDirection.EXPLORER,"explorer_strongholds", "fighter_bosses");

    /**
     * The index standing for the leaf's lead paragraph.
     */
    static final int LEAD = -1;
    /**
     * The body count for any leaf without its own case in paragraphs(); here that is MONEY and
     * ROADS.
     */
    static final int PARAGRAPHS = 3;
    /**
     * Farming and cooking are shown only while this id is known to FigureArt.
     */
    private static final String FARMING_MARK = "farmersdelight:cooking_pot";

    private final String icon;
    private final GuideDirection direction;
    private final List<String> book;
    GuideTopic(String icon, GuideDirection direction, String... book) {
        this.icon = icon;
        this.direction = direction;
        // List.of makes the deeds an unmodifiable list and rejects a null entry.
        this.book = List.of(book);
    }

    GuideDirection direction() {return direction;}

    /**
     * The trail deeds the leaf belongs to.
     */
    List<String> book() {return book;}

    /**
     * The icon the leaf is drawn with.
     */
    String icon() {return icon;}

    /**
     * Where the leaf finds itself: one of a group lives under its elder instead of on its own.
     */
    GuideTopic home() {
        return switch (this) {
            // These leaves open under LAND, so they have no place of their own.
            case COMMONS, ROADS, STRONGHOLDS -> LAND;
            default -> this;
        };
    }

    /**
     * The leaves this install can show: a leaf is hidden when the content or rules it teaches are absent.
     */
    static List<GuideTopic> shown() {
        // In each filter && binds tighter than ||. So the first filter keeps AIR, OIL, HAULING and
        // SUPPLY only when readings are installed, and lets every other leaf through.
        return Arrays.stream(values())
                .filter(topic -> topic != AIR && topic != OIL && topic != HAULING && topic != SUPPLY || PolisApi.readingsInstalled())
                .filter(topic -> topic != HOLDS || LayerGoods.any())
                .filter(topic -> topic != LOOT || ZoneLootRoll.listed())
                // Farming and cooking need the cooking pot to be known.
                .filter(topic -> topic != FARMING && topic != COOKING || FigureArt.known(FARMING_MARK))
                // Without a war map there are no strongholds to point at.
                .filter(topic -> topic != STRONGHOLDS || !ClientState.warMap().isEmpty())
                // Leaves whose rules are missing from the install stay hidden.
                .filter(topic -> topic != TAPS || PolisApi.tapRules() != null)
                .filter(topic -> topic != BUILDING || PolisApi.sealRules() != null)
                .filter(topic -> topic != CONTAMINATION || PolisApi.contaminationRules() != null)
                .filter(topic -> topic != OUTPOSTS || PolisApi.outpostRules() != null)
                .filter(topic -> !GuideArms.ours(topic) || GuideArms.shown(topic))
                .toList();
    }

    /**
     * The stable id the tabs are found by: the enum's own name in lower case.
     */
    String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * The shown leaf a saved id names, or null when no shown leaf has that id.
     */
    static GuideTopic shownById(String id) {
        // This rebuilds shown() on every call, so a leaf hidden by this install is not found even
        // by its right id.
        for (GuideTopic topic : shown()) if (topic.id().equals(id)) return topic;
        return null;
    }

    String title() {
        // NAMED_BLADES gives "polis.guide.named_blades", and its lead is
        // "polis.guide.named_blades.lead".
        return "polis.guide." + id();
    }

    String lead() {
        return title() + ".lead";
    }

    /**
     * The number of body paragraphs this topic has in its lang file.
     */
    int paragraphs() {
        return switch (this) {
            // Each count must match the keys .p1 to .pN in the lang file; a higher count asks for
            // keys that are not there.
            case START -> 5;
            case SIGNS, SUPPLY -> 4;
            case HAULING -> 10;
            case FARMING -> 5;
            // 3 body paragraphs, or 5 with readings installed.
            case COOKING -> 3 + (PolisApi.readingsInstalled() ? 2 : 0);
            case MARKET -> 6;
            case LAND -> 6;
            case COMMONS -> 5;
            case CONTRACTS -> 7;
            case COURT -> 9;
            case RENEGADES -> 9;
            case WEAPONS -> 10;
            // 6 when the insignia are shown, otherwise 5.
            case ARMOUR -> 5 + (GuideArms.insigniaShown() ? 1 : 0);
            case GUNS -> 6;
            case QUALITY -> 10;
            case WEIGHT -> 7;
            case BUILDS -> 8;
            case NAMED_BLADES -> 7;
            case WAR -> 9;
            // 9, or 12 with drift and no calm days, or 13 with both.
            case DARK_ZONE -> 9 + driftParagraphs();
            case AIR -> 11;
            // One opening paragraph, then one for each band of the dark zone.
            case HOLDS -> 1 + Veil.bands();
            case LOOT -> 6;
            case CONTAMINATION -> 7;
            case BUILDING -> 18;
            case OUTPOSTS -> 10;
            case OIL -> 12;
            case TAPS -> 19;
            case RIFTS -> 7;
            case STRONGHOLDS -> 5;
            // Reached only by MONEY and ROADS.
            default -> PARAGRAPHS;
        };
    }

    /**
     * The extra dark zone paragraphs on drift: only with personal loot installed and a weekly cap set, one more when
     * calm days are set.
     */
    private static int driftParagraphs() {
        // A weekly cap of zero or less turns the drift paragraphs off, just as a missing personal
        // loot does.
        if (!PersonalLoot.installed().present() || ClientState.driftWeeklyCap() <= 0) return 0;
        return ClientState.calmDays() > 0 ? 4 : 3;
    }

    String paragraph(int i) {
        // i counts from zero while the keys count from one: paragraph(0) gives ".p1".
        return title() + ".p" + (i + 1);
    }
}
