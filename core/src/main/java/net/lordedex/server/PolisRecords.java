package net.lordedex.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.lordedex.api.ArmSighting;
import net.lordedex.api.Armoury;
import net.lordedex.api.PolisApi;
import net.lordedex.api.Records;

/**
 * The server's records, kept in the overworld's saved data so they outlive a restart: every serial issued
 * to a named arm (one counter across all of them) with its weapon, state, last holder and place, and the
 * deeds counted per player.
 */
public final class PolisRecords extends SavedData implements Records {

    /**
     * The saved data's name; changing it starts the records afresh.
     */
    private static final String NAME = "polis_records";

    /** Where a numbered arm stands: out in the world (carried, or lying where it was issued), kept, or lost. */
    public enum State { CARRIED, KEPT, LOST }

    /**
     * One serial: its weapon, its state and how it was lost ("" until then), the last holder (null
     * before anyone held it), the place, and whether it was last seen worn out.
     */
    public record Arm(String weapon, State state, String how, UUID holder, String holderName,
            String dimension, int x, int z, boolean wornOut) {}

    /**
     * A TreeMap, so save writes serials in ascending order.
     */
    private final Map<Integer, Arm> arms = new TreeMap<>();
    private final Map<UUID, Integer> techniques = new HashMap<>();
    private final Map<UUID, Integer> repairs = new HashMap<>();
    /**
     * Only ever increases, so 0 is never issued. A sighting with serial 0 is unnumbered, and 0
     * from a commission means none.
     */
    private int lastSerial;

    /** The running server's records, read from the overworld's saved data or begun fresh. */
    public static PolisRecords of(MinecraftServer server) {
        // Kept in the overworld's storage, so one set of records serves every dimension.
        return server.overworld().getDataStorage()
                .computeIfAbsent(new SavedData.Factory<>(PolisRecords::new, PolisRecords::load), NAME);
    }

    /** Issues the next serial to a weapon laid at a place, held by no one yet. */
    public int issue(String weapon, String dimension, int x, int z) {
        return issue(new Arm(weapon, State.CARRIED, "", null, "", dimension, x, z, false));
    }

    private int issue(Arm arm) {
        // Pre-increment, so the first serial is 1.
        arms.put(++lastSerial, arm);
        setDirty();
        return lastSerial;
    }

    /** What the records hold for a serial, or null for one never issued. */
    public Arm arm(int serial) {
        return arms.get(serial);
    }

    public int techniques(UUID player) {
        return techniques.getOrDefault(player, 0);
    }

    public int repairs(UUID player) {
        return repairs.getOrDefault(player, 0);
    }

    @Override
    public void techniqueUsed(UUID player) {
        // A first deed starts the count at 1.
        techniques.merge(player, 1, Integer::sum);
        setDirty();
    }

    @Override
    public void gearRepaired(UUID smith) {
        repairs.merge(smith, 1, Integer::sum);
        setDirty();
    }

    /** The serial is lost where it was last known to be; its last holder stays on the record. */
    @Override
    public void namedArmLost(int serial, String how, String dimension, int x, int z) {
        Arm arm = arms.get(serial);
        // A serial never issued is ignored.
        if (arm == null) return;
        // Weapon, holder and worn state are kept; only the state, how and place change.
        arms.put(serial, new Arm(arm.weapon(), State.LOST, how, arm.holder(), arm.holderName(), dimension, x, z,
                arm.wornOut()));
        setDirty();
    }

    /**
     * One stamp per sighting, in order. An unnumbered arm is given the next serial. A numbered one is
     * genuine when that serial was issued for that weapon, is not lost, and this scan has not yet seen it
     * in as many copies as the weapon has parts; a genuine sighting moves the serial to its holder and place.
     */
    @Override
    public List<ArmSighting.Stamp> namedArmsSeen(List<ArmSighting> sightings) {
        List<ArmSighting.Stamp> stamps = new ArrayList<>();
        // Counts copies of each serial within this one call only.
        Map<Integer, Integer> copies = new HashMap<>();
        for (ArmSighting seen : sightings) {
            // A new serial is stamped as genuine.
            if (seen.serial() == 0) {
                stamps.add(new ArmSighting.Stamp(issue(carried(seen)), false));
                continue;
            }
            Arm arm = arms.get(seen.serial());
            // Copies are counted only after the earlier checks pass, so a wrong weapon or a lost
            // serial uses none. With 3 parts, a fourth copy in one scan is not genuine.
            boolean genuine = arm != null && arm.weapon().equals(seen.weapon()) && arm.state() != State.LOST
                    && copies.merge(seen.serial(), 1, Integer::sum) <= parts(seen.weapon());
            if (genuine) {
                // A genuine sighting makes the serial CARRIED again, even when it was KEPT.
                arms.put(seen.serial(), carried(seen));
                setDirty();
            }
            // The stamp's flag is true for a sighting that is not genuine.
            stamps.add(new ArmSighting.Stamp(seen.serial(), !genuine));
        }
        return stamps;
    }

    private static Arm carried(ArmSighting seen) {
        return new Arm(seen.weapon(), State.CARRIED, "", seen.holder(), seen.holderName(), seen.dimension(),
                seen.x(), seen.z(), seen.wornOut());
    }

    private static int parts(String weapon) {
        Armoury shelf = PolisApi.armoury();
        // Without an armoury, each weapon counts as one part.
        return shelf == null ? 1 : shelf.parts(weapon);
    }

    /** A lost serial stays lost: a copy left in a container does not bring it back. */
    @Override
    public void namedArmKept(int serial, UUID keeper, String keeperName, String dimension, int x, int z) {
        Arm arm = arms.get(serial);
        // A serial never issued is ignored as well.
        if (arm == null || arm.state() == State.LOST) return;
        arms.put(serial, new Arm(arm.weapon(), State.KEPT, "", keeper, keeperName, dimension, x, z, arm.wornOut()));
        setDirty();
    }

    @Override
    public int namedArmCommissioned(String weapon, UUID smith, String smithName, String dimension, int x, int z) {
        // Returns 0 when closed, which is never a real serial.
        return namedArmCommissionOpen(weapon)
                ? issue(new Arm(weapon, State.CARRIED, "", smith, smithName, dimension, x, z, false)) : 0;
    }

    /** Open while no copy of the weapon the records issued is carried or kept. */
    @Override
    public boolean namedArmCommissionOpen(String weapon) {
        // Scans every record on each call. A weapon whose copies are all lost reopens.
        return arms.values().stream().noneMatch(arm -> arm.weapon().equals(weapon) && arm.state() != State.LOST);
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("last_serial", lastSerial);
        ListTag list = new ListTag();
        arms.forEach((serial, arm) -> {
            CompoundTag entry = new CompoundTag();
            entry.putInt("serial", serial);
            entry.putString("weapon", arm.weapon());
            entry.putString("state", arm.state().name());
            entry.putString("how", arm.how());
            // A null holder is saved as "" and read back as null.
            entry.putString("holder", arm.holder() == null ? "" : arm.holder().toString());
            entry.putString("holder_name", arm.holderName());
            entry.putString("dimension", arm.dimension());
            entry.putInt("x", arm.x());
            entry.putInt("z", arm.z());
            entry.putBoolean("worn_out", arm.wornOut());
            list.add(entry);
        });
        tag.put("arms", list);
        ListTag deeds = new ListTag();
        // Players with only one kind of deed are saved with 0 for the other.
        Set<UUID> players = new LinkedHashSet<>(techniques.keySet());
        players.addAll(repairs.keySet());
        for (UUID player : players) {
            CompoundTag entry = new CompoundTag();
            entry.putString("player", player.toString());
            entry.putInt("techniques", techniques(player));
            entry.putInt("repairs", repairs(player));
            deeds.add(entry);
        }
        tag.put("deeds", deeds);
        return tag;
    }

    private static PolisRecords load(CompoundTag tag, HolderLookup.Provider registries) {
        PolisRecords records = new PolisRecords();
        // Saves without the key load as 0.
        records.lastSerial = tag.getInt("last_serial");
        ListTag list = tag.getList("arms", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            String holder = entry.getString("holder");
            // A state name not in State, or a malformed holder id, stops the load with an
            // exception.
            records.arms.put(entry.getInt("serial"), new Arm(entry.getString("weapon"),
                    State.valueOf(entry.getString("state")), entry.getString("how"),
                    holder.isEmpty() ? null : UUID.fromString(holder), entry.getString("holder_name"),
                    entry.getString("dimension"), entry.getInt("x"), entry.getInt("z"),
                    entry.getBoolean("worn_out")));
        }
        ListTag deeds = tag.getList("deeds", Tag.TAG_COMPOUND);
        for (int i = 0; i < deeds.size(); i++) {
            CompoundTag entry = deeds.getCompound(i);
            UUID player = UUID.fromString(entry.getString("player"));
            records.techniques.put(player, entry.getInt("techniques"));
            // Both counts are put even when zero, so the player keeps both keys.
            records.repairs.put(player, entry.getInt("repairs"));
        }
        return records;
    }
}
