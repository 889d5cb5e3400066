package net.lordedex.atmos.cast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lordedex.api.DarkZone;

/**
 * The deliberate populations, per layer.
 *
 * <ul>
 * <li>A positive {@code weight} puts the entry in the layer's spawner
 * cage.</li>
 * <li>A positive {@code night} puts the entry in the population that walks
 * the layer by night.</li>
 * <li>{@code min}/{@code max} give the batch size of a night spawn.</li>
 * </ul>
 */
public final class Casts {

    /**
     * One line of the table. {@code weight} decides the cage, {@code night}
     * and the batch size decide the night population.
     */
    public record Entry(String id, int weight, boolean heavy,
                        int night, int min, int max) {

        /** A cage-only line: no night weight, batch of one. */
        public Entry(String id, int weight, boolean heavy) {
            // A night weight of 0 makes walks() false, so a line built this way stays out of every
            // night.
            this(id, weight, heavy, 0, 1, 1);
        }

        /** Does this line belong in the cage? */
        public boolean caged() {
            return weight > 0;
        }

        /** Does this line belong in what walks the layer by night? */
        public boolean walks() {
            return night > 0;
        }

        /** The same line, with its night weight and batch size set. */
        Entry walks(int nightWeight, int fewest, int most) {
            // Keeps id, cage weight and heavy, so a line can be both caged and walking, as most of
            // Maria's are.
            return new Entry(id, weight, heavy, nightWeight, fewest, most);
        }
    }

    /** Ash: the first layer whose night takes the war dead. */
    public static final int ASH = DarkZone.LAYER_WORDS.indexOf("ash");

    /** Undertow. */
    public static final int TALMORA = DarkZone.LAYER_WORDS.indexOf("undertow");

    /** Unmade: the layer whose cage is mixed from every other layer's. */
    public static final int XENDAR = DarkZone.LAYER_WORDS.indexOf("unmade");

    /**
     * Walkers that belong to no layer and are added to the night of Ash and
     * every deeper layer.
     */
    private static final List<Entry> WAR_DEAD = List.of(
            Casts.walker("mutantszombies:crawler", 20, 1, 3),
            Casts.walker("mutantszombies:split_head_zombie", 12, 1, 2),
            Casts.walker("mutantszombies:rotten_mutant", 12, 1, 2),
            Casts.walker("mutantszombies:blister_zombie", 12, 1, 2),
            Casts.walker("mutantszombies:spitter", 8, 1, 1),
            Casts.walker("mutantszombies:zombie_brute", 6, 1, 1),
            Casts.walker("mutantszombies:mutant_brute", 4, 1, 1),

            Casts.walker("born_in_chaos_v1:decaying_zombie", 15, 1, 3),
            Casts.walker("born_in_chaos_v1:decrepit_skeleton", 15, 1, 3));

    /** The whole table, indexed by dark layer. */
    private static final List<List<Entry>> TABLE = Casts.table();

    /** The caged entries of {@link #TABLE}, per layer. */
    private static final List<List<Entry>> CAGES = Casts.cages();

    /** What walks each layer by night. */
    private static final List<List<Entry>> NIGHTS = Casts.nights();

    private Casts() {
    }

    /** The cage of a layer, or nothing. */
    public static List<Entry> of(int layer) {
        // Any index outside the table, including the -1 that indexOf gives for a missing word,
        // yields an empty list instead of throwing.
        return layer < 0 || layer >= Casts.CAGES.size() ? List.of() : Casts.CAGES.get(layer);
    }

    /** What walks this layer by night, or nothing. */
    public static List<Entry> night(int layer) {
        return layer < 0 || layer >= Casts.NIGHTS.size() ? List.of() : Casts.NIGHTS.get(layer);
    }

    /** How many layers the table speaks for. */
    public static int layers() {
        // Equals the number of LAYER_WORDS, since table() adds exactly one list per word.
        return Casts.TABLE.size();
    }

    /** Is this mob in the layer's cage? */
    public static boolean holds(int layer, String id) {
        return Casts.find(Casts.of(layer), id) != null;
    }

    /** The night entry of this mob in the layer, or null. */
    public static Entry walking(int layer, String id) {
        return Casts.find(Casts.night(layer), id);
    }

    /** What {@code holds} and {@code walking} share, so neither is written twice. */
    private static Entry find(List<Entry> entries, String id) {
        for (Entry entry : entries) {
            // The first line with the id wins. In a night list the layer's own lines come before
            // the war dead, so its own line is found first.
            if (entry.id().equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /** The war dead added to the deeper layers' nights. */
    public static List<Entry> warDead() {
        return Casts.WAR_DEAD;
    }

    private static Entry mob(String id, int weight) {
        return new Entry(id, weight, false);
    }

    private static Entry heavy(String id, int weight) {
        return new Entry(id, weight, true);
    }

    /** A night-only line: never caged. */
    private static Entry walker(String id, int night, int min, int max) {
        // A cage weight of 0 keeps it out of caged() and so out of every cage, Unmade's mix
        // included.
        return new Entry(id, 0, false, night, min, max);
    }

    /**
     * Must run before cages() and nights(), which read TABLE. The field order TABLE, CAGES, NIGHTS
     * is what makes this true. ASH and XENDAR must also be set first.
     */
    private static List<List<Entry>> table() {
        // Rose.
        List<Entry> rose = List.of(
                Casts.mob("born_in_chaos_v1:decaying_zombie", 4),
                Casts.mob("born_in_chaos_v1:barrel_zombie", 3),
                Casts.heavy("born_in_chaos_v1:zombie_bruiser", 2),
                Casts.mob("born_in_chaos_v1:decrepit_skeleton", 4),
                Casts.mob("graveyard:ghoul", 3),
                Casts.mob("graveyard:acolyte", 2),
                Casts.heavy("scguns:dissident", 2));

        // Maria.
        List<Entry> maria = List.of(
                Casts.heavy("scguns:redcoat", 3).walks(40, 1, 2),
                Casts.heavy("scguns:blunderer", 2).walks(25, 1, 2),
                Casts.heavy("scguns:dissident", 3).walks(35, 1, 2),

                Casts.heavy("born_in_chaos_v1:skeleton_demoman", 2),
                Casts.mob("born_in_chaos_v1:skeleton_thrasher", 3),
                Casts.mob("remnants:skeleton_melee", 4).walks(30, 2, 3),
                Casts.mob("remnants:skeleton_archer", 3).walks(25, 1, 2));

        // Ash. The war dead are added to its night, and every deeper layer's,
        // by folding WAR_DEAD in below.
        List<Entry> ash = List.of(
                Casts.walker("born_in_chaos_v1:firelight", 90, 1, 3),
                Casts.walker("born_in_chaos_v1:bone_imp", 90, 1, 3),
                Casts.walker("scguns:hornlin", 60, 2, 3),
                Casts.walker("scguns:zombified_hornlin", 60, 2, 3),
                Casts.heavy("scguns:sulfurhead", 3).walks(50, 1, 2),
                Casts.heavy("block_factorys_bosses:flaming_skeleton_guard_sword", 2).walks(50, 1, 2),
                Casts.heavy("block_factorys_bosses:flaming_skeleton_guard_fireball", 2).walks(40, 1, 2),
                Casts.heavy("cataclysm:ignited_berserker", 3).walks(50, 1, 2),

                Casts.mob("born_in_chaos_v1:seared_spirit", 4).walks(20, 1, 1),
                Casts.heavy("block_factorys_bosses:dragon_guard_sword", 2).walks(10, 1, 1),
                Casts.heavy("cataclysm:ignited_revenant", 1).walks(6, 1, 1));

        // Hush.
        List<Entry> hush = List.of(
                Casts.mob("cataclysm:draugr", 5).walks(120, 2, 4),
                Casts.mob("cataclysm:royal_draugr", 3).walks(60, 1, 2),
                Casts.heavy("cataclysm:elite_draugr", 2).walks(30, 1, 2),

                Casts.mob("aquamirae:tortured_soul", 3).walks(80, 1, 3),
                Casts.mob("born_in_chaos_v1:krampus_henchman", 2).walks(70, 1, 3),

                Casts.walker("friendsandfoes:iceologer", 25, 1, 1),
                Casts.walker("mutantmonsters:mutant_skeleton", 8, 1, 1));

        // Talmora — the Undertow layer.
        List<Entry> talmora = List.of(
                Casts.walker("cataclysm:deepling", 60, 2, 3),
                Casts.walker("cataclysm:deepling_angler", 30, 1, 2),
                Casts.walker("cataclysm:deepling_brute", 12, 1, 1),
                Casts.walker("cataclysm:deepling_priest", 8, 1, 1),
                Casts.walker("cataclysm:deepling_warlock", 8, 1, 1),
                Casts.walker("cataclysm:coral_golem", 4, 1, 1),
                Casts.walker("aquamirae:anglerfish", 20, 1, 2),
                Casts.mob("aquamirae:maw", 3).walks(70, 1, 2),

                Casts.mob("block_factorys_bosses:pirate_rook", 4).walks(90, 2, 3),
                Casts.heavy("block_factorys_bosses:crossbow_pirate", 3).walks(60, 1, 2),
                Casts.heavy("block_factorys_bosses:pirate_captain", 1).walks(8, 1, 1),

                Casts.mob("aquamirae:tortured_soul", 2).walks(60, 1, 2));

        // Xendar — the Unmade layer.
        List<Entry> xendar = List.of(
                Casts.walker("cataclysm:endermaptera", 110, 2, 4),

                Casts.walker("born_in_chaos_v1:dark_vortex", 60, 1, 2),
                Casts.walker("born_in_chaos_v1:spiritof_chaos", 60, 1, 2),
                Casts.walker("born_in_chaos_v1:nightmare_stalker", 60, 1, 2),
                Casts.walker("born_in_chaos_v1:restless_spirit", 60, 1, 3),

                Casts.walker("graveyard:nightmare", 40, 1, 1),
                Casts.walker("graveyard:reaper", 40, 1, 2),

                Casts.walker("mutantmonsters:mutant_enderman", 8, 1, 1),
                Casts.walker("cataclysm:ender_golem", 5, 1, 1));

        // Heart.
        List<Entry> heart = List.of(
                Casts.mob("scguns:cog_minion", 4).walks(100, 1, 3),
                Casts.walker("block_factorys_bosses:soul_skeleton", 90, 1, 3),
                Casts.walker("scguns:trauma_unit", 40, 1, 2),
                Casts.walker("scguns:hive", 20, 1, 1),

                Casts.heavy("scguns:cog_knight", 3).walks(30, 1, 1),
                Casts.heavy("block_factorys_bosses:soul_knight_wither_skeleton", 2).walks(30, 1, 1),
                Casts.heavy("born_in_chaos_v1:fallen_chaos_knight", 2).walks(12, 1, 1),

                Casts.walker("cataclysm:the_prowler", 6, 1, 1),
                Casts.walker("mutantmonsters:mutant_zombie", 8, 1, 1),
                Casts.walker("mutantmonsters:mutant_creeper", 5, 1, 1));

        // Walking LAYER_WORDS in order makes each list's index the layer's index. An unknown word
        // throws while the class is initialising, so the table can never silently lack a layer.
        List<List<Entry>> layers = new ArrayList<>();
        for (String layer : DarkZone.LAYER_WORDS) {
            layers.add(switch (layer) {
                case "rose" -> rose;
                case "maria" -> maria;
                case "ash" -> ash;
                case "hush" -> hush;
                case "undertow" -> talmora;
                case "unmade" -> xendar;
                case "heart" -> heart;
                default -> throw new IllegalStateException("no cast for the layer " + layer);
            });
        }
        // Immutable. Callers of of() and night() cannot alter the shared lists.
        return List.copyOf(layers);
    }

    private static List<List<Entry>> cages() {
        List<List<Entry>> cages = new ArrayList<>();
        // Reads TABLE, so it relies on TABLE being declared, and therefore initialised, above
        // CAGES.
        for (int layer = 0; layer < Casts.TABLE.size(); layer++) {
            // If "unmade" is missing from LAYER_WORDS, XENDAR is -1 and no layer gets a mixed
            // cage.
            if (layer == Casts.XENDAR) {
                // Unmade's cage is mixed from every other layer's caged
                // entries, the first of each id winning.
                List<List<Entry>> everyOther = new ArrayList<>();
                // Layers are taken in LAYER_WORDS order. An id caged in two layers enters the mix
                // with the line from the earlier one: scguns:dissident comes in at weight 2 if
                // Rose precedes Maria, or 3 if not.
                for (int other = 0; other < Casts.TABLE.size(); other++) {
                    if (other != Casts.XENDAR) {
                        everyOther.add(Casts.caged(Casts.TABLE.get(other)));
                    }
                }
                cages.add(Casts.mix(everyOther));
            } else {
                cages.add(Casts.caged(Casts.TABLE.get(layer)));
            }
        }
        return List.copyOf(cages);
    }

    /**
     * What walks by night, per layer: the layer's own walking entries, plus
     * the war dead from Ash down.
     */
    private static List<List<Entry>> nights() {
        List<List<Entry>> nights = new ArrayList<>();
        for (int layer = 0; layer < Casts.TABLE.size(); layer++) {
            List<Entry> walkers = new ArrayList<>();
            for (Entry entry : Casts.TABLE.get(layer)) {
                if (entry.walks()) {
                    walkers.add(entry);
                }
            }
            // From the Ash index down. If "ash" is missing from LAYER_WORDS, ASH is -1 and every
            // layer gets the war dead. No duplicate ids are removed; the layer's own lines simply
            // come first.
            if (layer >= Casts.ASH) {
                walkers.addAll(Casts.WAR_DEAD);
            }
            nights.add(List.copyOf(walkers));
        }
        return List.copyOf(nights);
    }

    private static List<Entry> caged(List<Entry> entries) {
        List<Entry> caged = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.caged()) {
                caged.add(entry);
            }
        }
        return List.copyOf(caged);
    }

    private static List<Entry> mix(List<List<Entry>> casts) {
        Map<String, Entry> byId = new LinkedHashMap<>();
        for (List<Entry> cast : casts) {
            for (Entry entry : cast) {
                // putIfAbsent keeps the first line seen for an id. LinkedHashMap keeps the order
                // in which ids were first met.
                byId.putIfAbsent(entry.id(), entry);
            }
        }
        return List.copyOf(byId.values());
    }
}
