/*
 * Builds the guide screen's pane: a scrolling list of topics grouped under direction headings, and
 * a scrolling page for the chosen topic, laid side by side or one at a time by a Split. build sets
 * out the split and, when the topic has a section, a button under the page leading to it. draw
 * binds both scroll lists each frame and paints them. The page text is made by piecesFor from
 * translation keys filled with live client values, and is cached per topic and width. click, back
 * and show change the chosen topic and whether the page is open; click and back then ask the
 * screen to rebuild, so build sees the new state.
 */
package net.lordedex.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.gui.Font;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.lordedex.api.ContaminationRules;
import net.lordedex.api.OutpostRules;
import net.lordedex.api.PolisApi;
import net.lordedex.api.SealRules;
import net.lordedex.api.SeepSeason;
import net.lordedex.api.TapRules;
import net.lordedex.api.WeatherRules;
import net.lordedex.client.ClientState;
import net.lordedex.client.HudIcon;
import net.lordedex.client.PolisClient;
import net.lordedex.land.Commons;
import net.lordedex.land.LayerGoods;
import net.lordedex.land.Strongholds;
import net.lordedex.land.Veil;
import net.lordedex.law.Badge;
import net.lordedex.law.Hex;
import net.lordedex.law.RenegadeKind;
import net.lordedex.money.Currency;
import net.lordedex.server.PersonalLoot;
import net.lordedex.server.TollService;

/**
 * Holds the chosen topic and whether its page is open; build reads both to lay out the split, and
 * draw reads them to pick what to paint, so a change to either needs a rebuild to take effect.
 */
final class GuidePane extends Pane {
    /**
     * A topic card's row height; HEAD_H is the shorter row a direction heading takes in the same
     * list.
     */
    private static final int ROW_H = 24;
    private static final int HEAD_H = 19;
    private static final int ICON = 16;
    /**
     * The height of the hero icon, which drawPiece draws at twice its 16-pixel size, so HERO must
     * stay 2 × ICON for the title to sit just right of it.
     */
    private static final int HERO = 32;
    /**
     * Passed to Split.of both for the placeholder split and in build, so the list keeps the same
     * share and cap across rebuilds.
     */
    private static final int LIST_SHARE = 38;
    private static final int LIST_MAX = 170;
    /**
     * Block ids handed to Things.nameOf in the cooking paragraphs, so the page shows each block's
     * own name.
     */
    private static final String COOKING_POT = "farmersdelight:cooking_pot";
    private static final String STOVE = "farmersdelight:stove";
    private static final String CUTTING_BOARD = "farmersdelight:cutting_board";
    private static final String SKILLET = "farmersdelight:skillet";
    /**
     * Translation keys of status effects, translated in cooking paragraph 2 so the page names them
     * as the game does.
     */
    private static final String COMFORT = "effect.farmersdelight.comfort";
    private static final String NOURISHMENT = "effect.farmersdelight.nourishment";
    /** The drink stations; the drinks sentence is only added when all of them are known. */
    private static final List<String> DRINKS = List.of(
            "bakery:baker_station", "brewery:beer_mug", "vinery:fermentation_barrel");
    /**
     * Effect key cited by cooking paragraph 3.
     */
    private static final String STEADY = "effect.polis_atmos.steady";

    /** Most lines a block of page text wraps to. */
    private static final int WRAP_LINES = 32;

    /** Height of one line of page text. */
    private static final int TEXT_LINE = 10;

    /** one thing drawn on the page, of its own height, the page scrolls by these */
    private enum Part { HERO, LEAD, PARAGRAPH, SIGN, FIGURE }

    /**
     * One block of the page: text parts use lines, a SIGN also carries its HUD icon, and a FIGURE
     * carries only its laid-out drawing with no lines.
     */
    private record Piece(Part part, List<String> lines, HudIcon sign, GuideFigure.Laid figure) {
        /**
         * The shorter constructors leave the unused sign and figure null, so only the part decides
         * which fields drawPiece reads.
         */
        Piece(Part part, List<String> lines) { this(part, lines, null, null); }
        Piece(Part part, List<String> lines, HudIcon sign) { this(part, lines, sign, null); }
        Piece(GuideFigure.Laid figure) { this(Part.FIGURE, List.of(), null, figure); }
    }

    /** A topic or a heading, told apart by which is set. */
    private record Row(GuideDirection heading, GuideTopic topic) {
        static Row head(GuideDirection direction) { return new Row(direction, null); }
        static Row of(GuideTopic topic) { return new Row(null, topic); }
    }

    /**
     * The topic list scrolls in whole rows; the page scrolls by text lines while its pieces are
     * measured one by one through heightOf.
     */
    private final ScrollList<Row> topics = new ScrollList<>(ROW_H);
    private final ScrollList<Piece> page = new ScrollList<>(TEXT_LINE);
    /**
     * The topic whose page is shown; it starts on START, so the page has content before any click.
     */
    private GuideTopic chosen = GuideTopic.START;
    /**
     * Whether the page, not only the list, is asked for; Split.of uses it to decide which side to
     * show when both do not fit.
     */
    private boolean pageOpen;
    /**
     * Empty placeholders until the first build, so draw, click and scroll can read them before any
     * layout.
     */
    private Split split = Split.of(new Rect(0, 0, 0, 0), LIST_SHARE, LIST_MAX, false);
    private Rect pageArea = new Rect(0, 0, 0, 0);

    /** The page laid out for the width it has, worked out once per width not once a frame. */
    private List<Piece> wrapped = List.of();
    /**
     * The topic and inner width the cache was made for; -1 can never match, since the inner width
     * is at least 1, so the first call always wraps.
     */
    private GuideTopic wrappedFor;
    private int wrappedAt = -1;

    /** Opens the page of the given topic. */
    void show(GuideTopic topic) {
        // The page scroll goes back to the top only when the topic changes; opening the same topic
        // again keeps the reader's place.
        if (topic != chosen) {
            chosen = topic;
            page.reset();
        }
        pageOpen = true;
    }

    void showIndex() { pageOpen = false; }

    @Override
    void build(Rect area) {
        // The split is worked out again on every build from pageOpen, and the back action closes
        // the page and rebuilds, so the list is shown again.
        content = area;
        split = Split.of(area, LIST_SHARE, LIST_MAX, pageOpen);
        screen.addBack(split, () -> { pageOpen = false; screen.rebuild(); });
        Rect detail = split.detail();
        pageArea = detail;
        String section = screen.sectionKeyAbout(chosen);
        // Without a shown page, or for a topic with no section, the page keeps the whole detail
        // area and no button is added.
        if (!split.showsDetail() || section == null) return;
        // the way from a page to the section it describes, on the page and not beside it
        pageArea = detail.aboveBottom(ROW_H);
        // The topic is copied now so the button opens the section of the page it was built under,
        // even if chosen changes before it is clicked.
        GuideTopic topic = chosen;
        var label = Component.translatable(
                "polis.ui.guide_open", Component.translatable(section));
        // never wider than the page it opens from
        int width = Math.min(detail.width(),
                Ui.buttonWidth(font(), label.getString()) + PolisButton.pictureRoom());
        screen.addWidget(new PolisButton(new Rect(detail.x(), detail.bottom() - 18, width, 18),
                label, PolisButton.Style.PRIMARY,
                () -> screen.openSectionAbout(topic)).icon(screen.sectionIconAbout(topic)));
    }

    /** Wrapped once, for the width it is drawn at, the height must be known before it is laid. */
    private List<Piece> pieces() {
        // Three pixels are kept back for the scroll bar, and the width is at least 1, so wrapping
        // never gets zero or a negative width.
        int inner = Math.max(1, pageArea.width() - 3);
        // Text is wrapped again only when the topic or the width changes; draw calls this every
        // frame and gets the cached list otherwise.
        if (chosen != wrappedFor || inner != wrappedAt) {
            wrapped = piecesFor(chosen, inner);
            wrappedFor = chosen;
            wrappedAt = inner;
        }
        return wrapped;
    }

    /**
     * Each piece's height plus six pixels of space below it; a paragraph of three lines is 3 × 10
     * + 6 = 36, and a sign of one line is still at least 16 + 6 = 22 because of its icon.
     */
    private int heightOf(Piece piece) {
        return switch (piece.part()) {
            case HERO -> HERO + 6;
            case SIGN -> Math.max(ICON, piece.lines.size() * TEXT_LINE) + 6;
            case FIGURE -> piece.figure().height() + 6;
            default -> piece.lines.size() * TEXT_LINE + 6;
        };
    }

    private List<Piece> piecesFor(GuideTopic topic, int width) {
        var font = font();
        List<Piece> pieces = new ArrayList<>();
        // The hero piece keeps the title as one unwrapped line, which drawPiece draws beside the
        // large icon.
        pieces.add(new Piece(Part.HERO, List.of(I18n.get(topic.title()))));
        pieces.add(new Piece(Part.LEAD, Ui.wrap(font, I18n.get(topic.lead()), width, WRAP_LINES)));
        // the figures go after the paragraph they belong to, not in one block before any of them
        figuresAfter(pieces, topic, GuideTopic.LEAD, font, width);
        // Each paragraph is followed by the figures that belong after it, so a drawing sits next
        // to the text that explains it.
        for (int index = 0; index < topic.paragraphs(); index++) {
            pieces.add(new Piece(Part.PARAGRAPH, Ui.wrap(font, paragraph(topic, index), width, WRAP_LINES)));
            figuresAfter(pieces, topic, index, font, width);
        }
        // the HUD signs, each drawn beside its meaning
        if (topic == GuideTopic.SIGNS) {
            // Sign meanings are wrapped to the room left beside the icon, the same width less 16
            // for the icon and 6 for the gap that drawPiece leaves.
            int beside = Math.max(1, width - ICON - 6);
            for (HudIcon sign : HudIcon.values())
                pieces.add(new Piece(Part.SIGN,
                        Ui.wrap(font, I18n.get(sign.meaning()), beside, WRAP_LINES), sign));
        }
        // Every page ends with the paragraph naming the book chapters the topic is found in.
        pieces.add(new Piece(Part.PARAGRAPH, Ui.wrap(font, inBook(topic), width, WRAP_LINES)));
        return pieces;
    }

    /** The chapters of the book this topic is found in. */
    private static String inBook(GuideTopic topic) {
        // Each chapter name is translated and put in its own phrase, then the phrases are joined
        // with a dot into the one sentence.
        List<String> chapters = new ArrayList<>();
        for (String chapter : topic.book())
            chapters.add(I18n.get("polis.guide.in_book.chapter", I18n.get("polis.guide.book." + chapter)));
        return I18n.get("polis.guide.in_book", String.join(" · ", chapters));
    }

    /** the drawings this position wants, laid at the width they will be drawn at. */
    private static void figuresAfter(List<Piece> pieces, GuideTopic topic, int paragraph,
                                     Font font, int width) {
        // GuideFigure.after gives the figures for this topic and position; each is laid out at the
        // page width before it becomes a piece.
        for (GuideFigure figure : GuideFigure.after(topic, paragraph))
            pieces.add(new Piece(figure.lay(font, width)));
    }

    private static String paragraph(GuideTopic topic, int index) {
        String key = topic.paragraph(index);
        // Picks the arguments each paragraph key is filled with; topics whose paragraphs need no
        // values just translate the key, and the longer cases are handed to helpers below.
        return switch (topic) {
            case START -> startParagraph(key, index);
            // The arms topics are all filled by GuideArms with the topic, key and index.
            case WEAPONS, ARMOUR, GUNS, QUALITY, WEIGHT, BUILDS, NAMED_BLADES
                    -> GuideArms.paragraph(topic, key, index);
            // Market paragraphs cite the fee share, the names of buttons and commands, and the
            // fixed number 16.
            case MARKET -> switch (index) {
                case 2 -> I18n.get(key, Currency.feeShare());
                case 3 -> I18n.get(key, I18n.get("polis.ui.sell_command"),
                        I18n.get("polis.ui.consign_held"));
                case 4 -> I18n.get(key, 16, I18n.get("polis.ui.my_orders"),
                        I18n.get("polis.ui.consign_collect"));
                case 5 -> I18n.get(key, I18n.get("polis.ui.my_orders"), I18n.get("polis.ui.edit_order"));
                default -> I18n.get(key);
            };
            case LAND -> switch (index) {
                case 0 -> I18n.get(key, I18n.get("polis.ui.map_drag"), 16);
                case 1 -> I18n.get(key, I18n.get("polis.ui.charter"), I18n.get("polis.ui.close_ground"));
                case 3 -> I18n.get(key, I18n.get("polis.ui.journal_deeds"), I18n.get("polis.ui.log_strangers"));
                case 4 -> I18n.get(key, PolisClient.inspectKeyName());
                case 5 -> I18n.get(key, I18n.get("polis.ui.log_more"), I18n.get("polis.ui.log_restore"));
                default -> I18n.get(key);
            };
            case ROADS -> switch (index) {
                case 0 -> I18n.get(key, I18n.get("polis.ui.declare_way"));
                // The road paragraph cites how often tolls are settled, read from TollService.
                case 1 -> I18n.get(key, TollService.settleEverySeconds());
                default -> I18n.get(key);
            };
            case CONTRACTS -> contractParagraph(key, index);
            case COURT -> switch (index) {
                case 0 -> I18n.get(key, I18n.get("polis.ui.bring_case"), I18n.get("polis.tab.court"));
                case 1 -> I18n.get(key, I18n.get("polis.ui.journal_deeds"));
                // Court paragraphs mix fixed numbers with rules read from ClientState, so the page
                // follows the server's settings.
                case 2 -> I18n.get(key, 24L, ClientState.benchFloor());
                case 3 -> I18n.get(key, 6L);
                // a rule that is switched off gets its own paragraph, which cites no numbers
                case 4 -> ClientState.courtRule(ClientState.CourtRule.DEFAULT_JUDGMENT) > 0
                        ? I18n.get(key, I18n.get("polis.ui.contest_case"),
                                (int) ClientState.courtRule(ClientState.CourtRule.CONTEST_MINUTES))
                        : I18n.get("polis.guide.court.p5_off", I18n.get("polis.ui.contest_case"));
                // The assembly paragraph swaps to its own text when the assembly rule is zero or
                // less, as the default-judgment paragraph does.
                case 5 -> ClientState.courtRule(ClientState.CourtRule.ASSEMBLY) > 0
                        ? I18n.get(key, (int) ClientState.courtRule(ClientState.CourtRule.ASSEMBLY_MIN))
                        : I18n.get("polis.guide.court.p6_off");
                case 6 -> I18n.get(key, ClientState.courtRule(ClientState.CourtRule.ABSTAIN_HOURS),
                        ClientState.courtRule(ClientState.CourtRule.DORMANT_DAYS));
                case 7 -> I18n.get(key, ClientState.courtRule(ClientState.CourtRule.JUDGE_PER_ACTIVE));
                case 8 -> I18n.get(key, ClientState.courtRule(ClientState.CourtRule.EXILE_NEEDED), 70);
                default -> I18n.get(key);
            };
            case MONEY -> switch (index) {
                case 1 -> I18n.get(key, Currency.rateSteps());
                case 2 -> I18n.get(key, I18n.get("polis.ui.orders"));
                default -> I18n.get(key);
            };
            case WAR -> I18n.get(key);
            // Paragraph 6 of the rifts topic goes through Plural with 7, so the sentence agrees in
            // number.
            case RIFTS -> index == 6 ? Plural.get(key, 7L) : I18n.get(key);
            case FARMING -> switch (index) {
                // The farming paragraph cites the cooking page; when PolisApi reports no readings
                // installed, a plainer key is used in its place.
                case 3 -> I18n.get(
                        PolisApi.readingsInstalled() ? key : "polis.guide.farming.p4_plain",
                        I18n.get(GuideTopic.COOKING.title()));
                case 4 -> I18n.get(key, I18n.get(GuideTopic.BUILDING.title()));
                default -> I18n.get(key);
            };
            case COOKING -> cookingParagraph(key, index);
            case COMMONS -> commonsParagraph(key, index);
            case STRONGHOLDS -> strongholdParagraph(key, index);
            case DARK_ZONE -> switch (index) {
                case 5 -> I18n.get(key, Veil.bands());
                case 6 -> I18n.get(key, I18n.get("polis.tab.market"), I18n.get("polis.tab.dark_market"));
                // When the calm period is zero days the paragraph is given without a number.
                case 7 -> ClientState.calmDays() > 0
                        ? I18n.get(key, ClientState.calmDays())
                        : I18n.get("polis.guide.dark_zone.p8_plain");
                // With personal loot installed the usual key is used; otherwise the shared-loot
                // paragraph replaces it.
                case 8 -> I18n.get(
                        PersonalLoot.installed().present() ? key : "polis.guide.dark_zone.p9_shared");
                case 9 -> I18n.get(key, driftLayers());
                case 10 -> I18n.get(key, ClientState.seasonedHours(), ClientState.seasonedDays(),
                        ClientState.driftWeeklyCap());
                case 12 -> I18n.get(key, ClientState.calmDays());
                default -> I18n.get(key);
            };
            // Paragraph 0 cites the oil page and each later paragraph lists one layer's goods, so
            // paragraph 1 is layer 0, paragraph 2 is layer 1, and so on.
            case HOLDS -> index == 0 ? I18n.get(key, I18n.get(GuideTopic.OIL.title())) : layerGoods(index - 1);
            case SUPPLY -> supplyParagraph(key, index);
            case LOOT -> index == 2
                    ? I18n.get(key, I18n.get("polis.ui.dark_band_0"), I18n.get("polis.ui.dark_band_2"),
                            I18n.get("polis.ui.dark_band_3"), I18n.get("polis.ui.dark_band_4"),
                            I18n.get("polis.ui.dark_band_5"))
                    : I18n.get(key);
            // by the key the player reads it under
            case AIR -> index == 1 ? I18n.get(key, PolisClient.labelsKeyName()) : I18n.get(key);
            case OIL -> switch (index) {
                // Cites how many seeps the client knows and their weekly caps added together; with
                // no seeps both are 0.
                case 5 -> I18n.get(key, ClientState.seeps().size(),
                        ClientState.seeps().stream().mapToLong(ClientState.SeepMark::weeklyCap).sum());
                // Paragraph 8 lists each layer's seep figures; paragraph 9 gives the shares for
                // two and three seeps.
                case 8 -> I18n.get(key, oilLayers(), 2, 2);
                case 9 -> I18n.get(key, 4, sharesSaid());
                case 11 -> I18n.get(key, I18n.get("polis.tab.oil"), I18n.get("polis.tab.market"),
                        I18n.get("polis.ui.oil_section_market"), I18n.get("polis.ui.oil_section_wall"),
                        I18n.get("polis.ui.oil_section_seeps"));
                default -> I18n.get(key);
            };
            case TAPS -> tapParagraph(key, index, PolisApi.tapRules());
            case BUILDING -> buildingParagraph(key, index, PolisApi.sealRules());
            case CONTAMINATION -> contaminationParagraph(key, index, PolisApi.contaminationRules());
            case OUTPOSTS -> outpostParagraph(key, index, PolisApi.outpostRules());
            case HAULING -> switch (index) {
                case 1 -> I18n.get(key, 4);
                case 7 -> I18n.get(key, I18n.get("polis.ui.oil_section_wall"), I18n.get("polis.tab.oil"));
                case 9 -> I18n.get(key, I18n.get("polis.tab.oil"));
                default -> I18n.get(key);
            };
            case RENEGADES -> switch (index) {
                // The window is in milliseconds and divided down to whole minutes, and the lapse
                // below to whole hours; the divisions drop any remainder, so 90 seconds is said as
                // 1 minute.
                case 0 -> I18n.get(key, RenegadeKind.first().window() / 60_000L);
                case 1 -> I18n.get(key,
                        Currency.format(RenegadeKind.BLOOD.debt(ClientState.priceIndex())),
                        RenegadeKind.BLOOD.lapseMillis() / 3_600_000L);
                case 2 -> I18n.get(key, Badge.RENEGADE.mark(), Badge.REAPER.mark(),
                        Badge.JUDGE.mark());
                // The reaper seat count is said as at least 1, so the sentence never cites zero
                // seats.
                case 4 -> I18n.get(key, Math.max(1, ClientState.reaperSeatCount()),
                        Currency.format(RenegadeKind.first().bounty(ClientState.priceIndex())),
                        Hex.across(RenegadeKind.first().cell()));
                // Without the hunt view the paragraph is replaced by one saying the hunt areas are
                // unavailable.
                case 8 -> PolisClient.hasHuntView()
                        ? I18n.get(key, I18n.get("polis.tab.wanted"),
                                I18n.get("polis.ui.hide_hunt_areas"),
                                I18n.get("polis.ui.show_hunt_areas"),
                                PolisClient.huntKeyHint())
                        : I18n.get("polis.guide.hunt_areas_unavailable");
                default -> I18n.get(key);
            };
            // by the key the player reads it under
            case SIGNS -> switch (index) {
                case 0 -> I18n.get(key, PolisClient.labelsKeyName());
                // These two words are passed to the key as they are, not through translation.
                case 3 -> I18n.get(key, "toggle", "always");
                default -> I18n.get(key);
            };
        };
    }

    /** The drinks sentence is added only when every drink station is known. */
    private static String cookingParagraph(String key, int index) {
        return switch (index) {
            case 0 -> I18n.get(key, Things.nameOf(COOKING_POT), Things.nameOf(STOVE));
            // The drinks sentence is added after a space only when FigureArt knows every station
            // in DRINKS; if any one is missing the paragraph ends without it.
            case 1 -> I18n.get(key, Things.nameOf(CUTTING_BOARD), Things.nameOf(SKILLET))
                    + (DRINKS.stream().allMatch(FigureArt::known)
                            ? " " + I18n.get("polis.guide.cooking.p2_drinks") : "");
            case 2 -> I18n.get(key, I18n.get(COMFORT), I18n.get(NOURISHMENT));
            case 3 -> I18n.get(key, I18n.get(STEADY));
            // Every index past 3 cites the contamination page's title.
            default -> I18n.get(key, I18n.get(GuideTopic.CONTAMINATION.title()));
        };
    }

    /**
     * The page lists the commons by their own names, unnamed ones under the legend's name, each
     * name once.
     */
    private static String commonsParagraph(String key, int index) {
        return switch (index) {
            case 1 -> I18n.get(key, I18n.get("polis.ui.legend_commons"),
                    I18n.get("polis.ui.legend"), I18n.get("polis.ui.pill_commons"));
            case 2 -> {
                // Names are gathered from every dimension's commons; a commons with an empty name
                // is listed under the legend's name.
                List<String> named = new ArrayList<>();
                for (List<Commons.Area> areas : ClientState.commons().byDimension().values())
                    for (Commons.Area area : areas) {
                        String name = area.name().isEmpty()
                                ? I18n.get("polis.ui.legend_commons") : area.name();
                        // The contains check keeps each name once, so many unnamed commons add the
                        // legend name only one time.
                        if (!named.contains(name)) named.add(name);
                    }
                // With no commons at all, a sentence saying there are none is used instead of an
                // empty list.
                yield named.isEmpty() ? I18n.get("polis.guide.commons.p3_none")
                        : I18n.get(key, String.join(" · ", named));
            }
            default -> I18n.get(key);
        };
    }

    private static String strongholdParagraph(String key, int index) {
        return switch (index) {
            case 0 -> I18n.get(key, I18n.get("polis.ui.legend_strongholds"), I18n.get("polis.ui.legend"));
            case 1 -> I18n.get(key, warlordsByLayer());
            // the armour page is cited only where the insignia is shown there
            case 2 -> GuideArms.insigniaShown()
                    ? I18n.get(key, Things.nameOf(GuideArms.INSIGNIA),
                            I18n.get(GuideTopic.ARMOUR.title()))
                    : I18n.get("polis.guide.strongholds.p3_plain",
                            Things.nameOf(GuideArms.INSIGNIA));
            // Warlords that return after some days get a plural-aware sentence; zero or fewer days
            // gives the sentence saying they never return.
            case 3 -> PolisApi.warlordReturnDays() > 0
                    ? Plural.get(key, PolisApi.warlordReturnDays())
                    : I18n.get("polis.guide.strongholds.p4_never");
            default -> I18n.get(key);
        };
    }

    /** The stronghold bosses by the layer they are in, in layer order. */
    private static String warlordsByLayer() {
        // A TreeMap keeps the layers in ascending order, so the sentence runs from the first layer
        // down.
        Map<Integer, List<String>> layers = new TreeMap<>();
        for (Strongholds.Stronghold hold : ClientState.warMap()) {
            // A layer's list is made as soon as any hold is found in it, even one without a boss.
            var names = layers.computeIfAbsent(hold.layer(), layer -> new ArrayList<>());
            // a hold without a boss adds no name
            String name = hold.boss().isEmpty() ? "" : Things.nameOf(hold.boss());
            // A name is added once per layer, so two holds with the same boss in one layer name it
            // once.
            if (!name.isEmpty() && !names.contains(name)) names.add(name);
        }
        List<String> said = new ArrayList<>();
        // Layers whose holds all lack a boss have empty lists and are left out; with no boss
        // anywhere the result is an empty string.
        for (var layer : layers.entrySet())
            if (!layer.getValue().isEmpty())
                said.add(I18n.get("polis.guide.strongholds.layer",
                        I18n.get("polis.ui.dark_band_" + layer.getKey()), String.join(", ", layer.getValue())));
        return String.join(" · ", said);
    }

    /** Each layer drifts on its own clock, so each layer gets its own number. */
    private static String driftLayers() {
        List<String> said = new ArrayList<>();
        // One entry for each band from 0 up to Veil.bands() - 1, each with the drift days
        // ClientState gives for that layer.
        for (int layer = 0; layer < Veil.bands(); layer++)
            said.add(I18n.get("polis.guide.dark_zone.drift_layer",
                    I18n.get("polis.ui.dark_band_" + layer), ClientState.driftDays(layer)));
        return String.join(" · ", said);
    }

    private static String startParagraph(String key, int index) {
        return switch (index) {
            case 0 -> I18n.get(key, I18n.get("polis.tab.land"), I18n.get("polis.ui.claim_homestead"));
            case 1 -> I18n.get(key, I18n.get("polis.tab.assets"), I18n.get("polis.ui.assets_coins"),
                    I18n.get("polis.ui.bank_counter"));
            case 2 -> I18n.get(key, I18n.get("polis.tab.market"), I18n.get("polis.ui.sort_demand"));
            case 3 -> I18n.get(key, I18n.get(GuideTopic.HOLDS.title()), I18n.get(GuideTopic.AIR.title()));
            // without personal loot the shared-loot paragraph is shown instead
            default -> I18n.get(
                    PersonalLoot.installed().present() ? key : "polis.guide.start.p5_shared");
        };
    }

    private static String supplyParagraph(String key, int index) {
        return switch (index) {
            case 0 -> I18n.get(key, I18n.get("polis.tab.market"), I18n.get("polis.ui.sort_demand"));
            case 1 -> I18n.get(key, I18n.get("polis.tab.freight"));
            case 2 -> I18n.get(key, I18n.get("polis.ui.kind_delivery"), I18n.get("polis.ui.preset_guard"));
            default -> I18n.get(key, I18n.get("polis.ui.preset_survey"));
        };
    }

    private static String contractParagraph(String key, int index) {
        return switch (index) {
            case 0 -> I18n.get(key, I18n.get("polis.ui.kind_delivery"), I18n.get("polis.ui.kind_pay"),
                    I18n.get("polis.ui.kind_collateral"), I18n.get("polis.ui.kind_peace"),
                    I18n.get("polis.ui.kind_ceasefire"));
            case 1 -> I18n.get(key, I18n.get("polis.ui.kind_ceasefire"), I18n.get("polis.ui.kind_pay"));
            case 2 -> I18n.get(key, I18n.get("polis.ui.kind_promise"), I18n.get("polis.ui.dispute"));
            case 3 -> I18n.get(key, I18n.get("polis.ui.claim_debt"));
            case 4 -> I18n.get(key, 6L, 7L, I18n.get("polis.ui.settle"));
            case 6 -> I18n.get(key, I18n.get("polis.tab.freight"));
            default -> I18n.get(key);
        };
    }

    private static String layerGoods(int layer) {
        // The band's translated name opens the line, whether or not the layer has goods.
        String band = I18n.get("polis.ui.dark_band_" + layer);
        List<String> names = new ArrayList<>();
        // Each good is named by its item description in the player's language.
        for (Item good : LayerGoods.of(layer))
            names.add(good.getDescription().getString());
        // a layer without goods gets a line of its own
        return names.isEmpty() ? I18n.get("polis.guide.holds.layer_none", band)
                : I18n.get("polis.guide.holds.layer", band, String.join(" · ", names));
    }

    /* ───── tapping the oil, what from, and to which numbers ───── */

    private static String tapParagraph(String key, int index, TapRules rules) {
        // without the rules the paragraph is said without its numbers
        if (rules == null) return I18n.get(key);
        // Only the listed paragraphs take numbers from the rules; the others, and those citing
        // fixed counts, ignore the rest of the record.
        return switch (index) {
            case 2 -> I18n.get(key, rules.feedMb(), rules.feedHours(), rules.capHours());
            case 3 -> I18n.get(key, rules.softHours());
            case 4 -> I18n.get(key, rules.cutMinutes(), rules.softCutMinutes(), rules.cutWindowMinutes());
            case 5 -> I18n.get(key, rules.torchGasMb(), rules.cutGasMbPerMinute());
            case 6 -> I18n.get(key, rules.cutReach());
            case 8 -> I18n.get(key, rules.wildPercent());
            case 9 -> I18n.get(key, rules.hardPerMember(), rules.activeHours(), rules.activeDays());
            case 10 -> I18n.get(key, rules.freshHours(), rules.freshDays());
            case 14 -> I18n.get(key, I18n.get("polis.ui.preset_guard"));
            case 15 -> I18n.get(key, 24);
            case 16 -> I18n.get(key, 16);
            case 17 -> I18n.get(key, 64, 7);
            case 18 -> I18n.get(key, I18n.get("polis.tab.inbox"));
            default -> I18n.get(key);
        };
    }

    /* ───── building on the layers, what is allowed, and to which numbers ───── */

    private static String buildingParagraph(String key, int index, SealRules rules) {
        // without the rules the paragraph is said without its numbers
        if (rules == null) return I18n.get(key);
        return switch (index) {
            case 2 -> I18n.get(key, rules.maxExtent());
            case 3 -> I18n.get(key, rules.reserveSeconds());
            case 4 -> I18n.get(key, figure(rules.draughtFilters()));
            case 5 -> I18n.get(key, filtersByLayer(rules.filterByLayer()),
                    I18n.get("polis.ui.dark_band_" + rules.fuelFromLayer()));
            case 8 -> I18n.get(key, I18n.get("polis.ui.dark_band_" + rules.ratedFromLayer()),
                    figure(rules.perUnratedFace()));
            case 10 -> I18n.get(key, rules.regenPercent(), rules.condensateMb());
            case 11 -> I18n.get(key, I18n.get("polis.ui.dark_band_" + rules.frostFromLayer()),
                    rules.frostPercent());
            case 12 -> I18n.get(key, I18n.get("polis.ui.dark_band_" + rules.lampsFromLayer()),
                    rules.lampReach());
            // The storm paragraphs sit among the building paragraphs but take their numbers from
            // the weather rules.
            case 14, 15, 17 -> weatherParagraph(key, index, PolisApi.weatherRules());
            default -> I18n.get(key);
        };
    }

    /* ───── contamination, and getting clean of it ───── */

    private static String contaminationParagraph(String key, int index, ContaminationRules rules) {
        // without the rules the paragraph is said without its numbers
        if (rules == null) return I18n.get(key);
        // The first and last bands' names, used in paragraphs that give a shallow figure and a
        // deep one.
        String rose = I18n.get("polis.ui.dark_band_0");
        String heart = I18n.get("polis.ui.dark_band_6");
        return switch (index) {
            case 1 -> I18n.get(key, figure(rules.activeShallow()), rose,
                    figure(rules.activeDeep()), heart);
            case 2 -> I18n.get(key, figure(rules.pocket()), rules.pocketCap(), figure(rules.overCap()));
            case 3 -> I18n.get(key, figure(rules.foodShallowMinutes()), rose,
                    figure(rules.foodDeepMinutes()), heart);
            case 4 -> I18n.get(key, rules.minSpeed(), rules.waterMb(), rules.loadsPerFilter());
            case 5 -> I18n.get(key, figure(rules.deconShallowSeconds()), rose,
                    figure(rules.deconDeepSeconds()), heart, figure(rules.fieldFilterFactor()));
            default -> I18n.get(key);
        };
    }

    /* ───── the storms ───── */

    private static String weatherParagraph(String key, int index, WeatherRules rules) {
        // Without weather rules the storm paragraphs are said without their numbers, as the other
        // rule helpers do.
        if (rules == null) return I18n.get(key);
        return switch (index) {
            case 14 -> I18n.get(key, rules.leastAWeek(), rules.mostAWeek(),
                    I18n.get("polis.ui.dark_band_" + rules.bornFromLayer()),
                    figure(rules.hoursPerLayer()), rules.widthPercent(),
                    figure(rules.doseFactor()));
            case 15 -> I18n.get(key, rules.crackPercentHour());
            // Index 17, the only other index sent here, cites the warning minutes.
            default -> I18n.get(key, rules.warnMinutes());
        };
    }

    /** Whole numbers without decimals, the rest to two places. */
    private static String figure(double value) {
        // Whole values print with no decimal point, so 3.0 gives "3" and 2.5 gives "2.50";
        // Locale.ROOT keeps the point a dot whatever the player's language.
        return value == Math.rint(value) ? String.valueOf((long) value)
                : String.format(Locale.ROOT, "%.2f", value);
    }

    /** Runs of layers that share a filter, each run said once. */
    private static String filtersByLayer(List<String> filters) {
        // An empty list gives an empty string before the loop could ask for an element.
        if (filters.isEmpty()) return "";
        List<String> runs = new ArrayList<>();
        List<String> layers = new ArrayList<>();
        String current = null;
        for (int layer = 0; layer < Veil.bands(); layer++) {
            // A list shorter than the number of bands repeats its last filter for the deeper
            // layers, so [a, b] over four bands gives a for layer 0 and b for layers 1 to 3.
            String filter = filters.get(Math.min(filters.size() - 1, layer));
            // When the filter changes, the run so far is closed with its band names and filter,
            // and a new run begins.
            if (current != null && !current.equals(filter)) {
                runs.add(String.join(", ", layers) + ": " + I18n.get(current));
                layers.clear();
            }
            current = filter;
            layers.add(I18n.get("polis.ui.dark_band_" + layer));
        }
        // The last run is closed after the loop, so with [a, b] over four bands the result reads
        // "band 0: a · bands 1, 2, 3: b".
        runs.add(String.join(", ", layers) + ": " + I18n.get(current));
        return String.join(" · ", runs);
    }

    /* ───── the outposts, where they may stand and what they give back ───── */

    private static String outpostParagraph(String key, int index, OutpostRules rules) {
        // without the rules the paragraph is said without its numbers
        if (rules == null) return I18n.get(key);
        return switch (index) {
            case 0 -> I18n.get(key, rules.minCells(), rules.maturationMinutes(), rules.perParty());
            case 3 -> I18n.get(key, rules.derelictDays());
            case 4 -> I18n.get(key, rules.kitsPerMuster(), rules.priceCeiling());
            case 6 -> I18n.get(key, rules.counterSlots(), rules.priceCeiling());
            case 8 -> I18n.get(key, I18n.get("polis.ui.deliver_at"));
            default -> I18n.get(key);
        };
    }

    /* ───── the seeps ───── */

    /**
     * Per layer: the hours the seeps take to fill their weekly cap at their combined flow, and the
     * breath day of the first seep that has one.
     */
    private static String oilLayers() {
        // Per layer the array holds the summed weekly cap, the summed flow, and the first breath
        // day found, -1 meaning none yet.
        Map<Integer, long[]> layers = new TreeMap<>();
        for (ClientState.SeepMark seep : ClientState.seeps()) {
            long[] sums = layers.computeIfAbsent(seep.layer(), layer -> new long[]{0L, 0L, -1L});
            sums[0] += seep.weeklyCap();
            sums[1] += seep.flowMb();
            // Only the first seep in a layer with a breath day sets it; later seeps never
            // overwrite it.
            if (sums[2] < 0) sums[2] = seep.breathDay();
        }
        // With no seeps known, one sentence saying so replaces the list.
        if (layers.isEmpty()) return I18n.get("polis.guide.oil.layers_none");
        List<String> said = new ArrayList<>();
        for (var layer : layers.entrySet()) {
            long[] sums = layer.getValue();
            // Cap times 1000 over flow, rounded: a cap of 2000 and a flow of 500 give 4000; with
            // no flow the figure is 0 rather than a division by zero.
            long hours = sums[1] <= 0 ? 0 : Math.round(sums[0] * 1000.0 / sums[1]);
            String band = I18n.get("polis.ui.dark_band_" + layer.getKey());
            // a layer without a breath day is said as quiet
            said.add(sums[2] < 0
                    ? I18n.get("polis.guide.oil.layer_quiet", band, hours)
                    : I18n.get("polis.guide.oil.layer", band, hours,
                            I18n.get(SeepSeason.dayKey(sums[2]))));
        }
        return String.join(" · ", said);
    }

    /** The shares for two and for three seeps, in percent, worked out the way the season works them. */
    private static String sharesSaid() {
        List<String> said = new ArrayList<>();
        // Two lists, one for two seeps and one for three, joined with a dot; within a list the
        // shares are joined with slashes.
        for (int seeps = 2; seeps <= 3; seeps++) {
            List<String> parts = new ArrayList<>();
            // Each share from SeepSeason is multiplied by 100 and divided by 10,000 in whole
            // numbers, so any fraction is dropped.
            for (int part : SeepSeason.shares(seeps)) parts.add(String.valueOf(part * 100 / 10_000));
            said.add(String.join("/", parts));
        }
        return String.join(" · ", said);
    }

    @Override
    void draw(Gfx graphics, int mouseX, int mouseY) {
        var font = font();
        // The list and the page are bound to their areas and contents each frame, so the scroll
        // lists always measure the current rows and pieces.
        if (split.showsList()) {
            topics.bind(split.list(), rows(),
                    row -> row.heading() != null ? HEAD_H : ROW_H);
            drawTopics(graphics, font, mouseX, mouseY);
        }
        if (split.showsDetail()) {
            // The page gets the cached pieces and measures each through heightOf, so its scroll
            // range follows the wrapped text.
            page.bind(pageArea, pieces(), this::heightOf);
            drawPage(graphics, font, mouseX, mouseY);
        }
    }

    /** The shown topics, grouped under one heading per direction. */
    private static List<Row> rows() {
        // Directions come in their declared order and topics in the order shown() gives; a
        // direction with no shown topic gets no heading.
        List<GuideTopic> shown = GuideTopic.shown();
        List<Row> rows = new ArrayList<>();
        for (GuideDirection direction : GuideDirection.values()) {
            boolean headed = false;
            for (GuideTopic topic : shown) {
                if (topic.direction() != direction) continue;
                // The heading is added just before its first topic, once per direction.
                if (!headed) { rows.add(Row.head(direction)); headed = true; }
                rows.add(Row.of(topic));
            }
        }
        return rows;
    }

    private void drawTopics(Gfx graphics, Font font, int mouseX, int mouseY) {
        Rect area = topics.area();
        // Rows are clipped to the list area, so a row partly scrolled out is cut at the edge.
        graphics.enableScissor(area.x(), area.y(), area.right(), area.bottom());
        for (int index = 0; index < topics.count(); index++) {
            Rect row = topics.rowAt(index);
            // Rows fully out of view are skipped, and only the visible ones are drawn.
            if (!topics.showing(row)) continue;
            Row line = topics.at(index);
            if (line.heading() != null) {
                Ui.heading(graphics, font,
                        row.withWidth(row.width() - 3).bottom(10).withHeight(9),
                        I18n.get(line.heading().title()));
                continue;
            }
            GuideTopic topic = line.topic();
            // The card is three pixels narrower than the row for the scroll bar, and three shorter
            // than ROW_H, leaving 21 pixels, so the 16-pixel icon is placed (21 - 16) / 2 = 2
            // pixels down.
            Rect card = row.withWidth(row.width() - 3).withHeight(ROW_H - 3);
            boolean over = card.contains(mouseX, mouseY);
            Skin.card(graphics, card, over ? 1f : 0f, topic == chosen, -2063318);
            // The icon is full strength when its topic is chosen or under the mouse, and faded to
            // 0.75 otherwise.
            graphics.icon(topic.icon(), card.x() + 6, card.y() + (card.height() - ICON) / 2,
                    topic == chosen || over ? 1f : 0.75f);
            // Text starts after 6 pixels of margin, the 16-pixel icon and another 6, and its width
            // is never negative on a narrow card.
            int textX = card.x() + 6 + ICON + 6;
            Rect text = new Rect(textX, card.y() + (card.height() - 9) / 2,
                    Math.max(0, card.right() - 6 - textX), 9);
            Ui.text(graphics, font, text, I18n.get(topic.title()),
                    topic == chosen ? -856090 : -5856874);
        }
        // The scissor is lifted before the bar is drawn, so the bar is not clipped with the rows.
        graphics.disableScissor();
        topics.drawBar(graphics, mouseX, mouseY);
    }

    private void drawPage(Gfx graphics, Font font, int mouseX, int mouseY) {
        Rect area = page.area();
        graphics.enableScissor(area.x(), area.y(), area.right(), area.bottom());
        // Pieces are drawn only where their row shows in the clipped page area.
        for (int index = 0; index < page.count(); index++) {
            Rect row = page.rowAt(index);
            if (page.showing(row)) drawPiece(graphics, font, row, page.at(index), mouseX, mouseY);
        }
        graphics.disableScissor();
        page.drawBar(graphics, mouseX, mouseY);
    }

    private void drawPiece(Gfx graphics, Font font, Rect row, Piece piece,
                           int mouseX, int mouseY) {
        // Three pixels are kept back on the right for the page's scroll bar.
        int width = row.width() - 3;
        switch (piece.part()) {
            case HERO -> {
                // the topic's icon at twice its size
                graphics.scaled(row.x(), row.y(), 2, () -> graphics.icon(chosen.icon(), 0, 0));
                // The title starts beside the double-size icon, HERO plus a 6-pixel gap in, and
                // its width is never negative.
                int titleX = row.x() + HERO + 6;
                Ui.display(graphics, font, new Rect(titleX, row.y() + 7,
                        Math.max(0, row.x() + width - titleX), 18),
                        piece.lines().get(0), -856090);
            }
            case SIGN -> {
                piece.sign().draw(graphics, row.x(), row.y(), 1f);
                Ui.Column column = new Ui.Column(
                        new Rect(row.x() + ICON + 6, row.y(), width - ICON - 6, row.height()));
                for (String line : piece.lines()) Ui.text(graphics, font, column.row(TEXT_LINE), line, -5856874);
            }
            // A figure draws itself inside the row and is given the mouse, so it can react to
            // hovering.
            case FIGURE -> piece.figure().draw(graphics, font, row.withWidth(width), mouseX, mouseY);
            default -> {
                Ui.Column column = new Ui.Column(row.withWidth(width));
                // The lead is drawn in the brighter colour the titles use; other paragraphs in the
                // plainer text colour.
                int colour = piece.part() == Part.LEAD ? -856090 : -5856874;
                for (String line : piece.lines()) Ui.text(graphics, font, column.row(TEXT_LINE), line, colour);
            }
        }
    }

    @Override
    boolean click(int mouseX, int mouseY, int button) {
        // Clicks count only while the list is shown; the page has no clickable parts here.
        if (!split.showsList()) return false;
        int index = topics.indexAt(mouseX, mouseY);
        // A click outside any row or on a heading is not taken.
        if (index < 0 || topics.at(index).topic() == null) return false;
        GuideTopic picked = topics.at(index).topic();
        // A rebuild is needed when the page was closed or the topic changes, since build adds the
        // section button for the chosen topic.
        boolean changed = !pageOpen || picked != chosen;
        pageOpen = true;
        if (picked != chosen) {
            chosen = picked;
            page.reset();
        }
        // Clicking the topic already open does not rebuild, but the click is still taken.
        if (changed) screen.rebuild();
        return true;
    }

    @Override
    boolean scroll(double mouseX, double mouseY, double amount) {
        // The wheel scrolls whichever area the mouse is over, the list first.
        if (split.showsList() && topics.area().contains(mouseX, mouseY)) return topics.scrollBy(amount);
        if (split.showsDetail() && page.area().contains(mouseX, mouseY)) return page.scrollBy(amount);
        return false;
    }

    @Override
    boolean back() {
        // A null from split.back() means the split has no step back, so the key is left to the
        // screen.
        if (split.back() == null) return false;
        pageOpen = false;
        screen.rebuild();
        return true;
    }
}
