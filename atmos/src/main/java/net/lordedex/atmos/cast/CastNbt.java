package net.lordedex.atmos.cast;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

/**
 * Reads and rewrites the saved data of spawners and trial spawners, in the
 * keys the game saves them under.
 */
public final class CastNbt {

    private static final String SPAWN_DATA = "SpawnData";
    private static final String SPAWN_POTENTIALS = "SpawnPotentials";
    private static final String TRIAL_SPAWN_DATA = "spawn_data";
    private static final String TRIAL_POTENTIALS = "spawn_potentials";
    private static final String NORMAL_CONFIG = "normal_config";
    private static final String OMINOUS_CONFIG = "ominous_config";

    private CastNbt() {
    }

    /** The mob the spawner's next spawn is, or "" when it holds none. */
    public static String heldId(CompoundTag spawnerNbt) {
        return spawnerNbt.getCompound(SPAWN_DATA).getCompound("entity").getString("id");
    }

    /** The spawner's data with the chosen mob as its only spawn. */
    public static CompoundTag spawner(CompoundTag spawnerNbt, Casts.Entry chosen) {
        // Works on a copy, so the caller's tag is left as it was.
        CompoundTag written = spawnerNbt.copy();
        written.put(SPAWN_DATA, CastNbt.spawn(chosen.id()));
        // Without the potentials list, the spawner cannot roll back to its old mobs after the
        // first spawn.
        written.remove(SPAWN_POTENTIALS);
        return written;
    }

    /**
     * The trial spawner's data with the cast, by weight, as the spawns of its
     * normal and ominous configs, and no spawn pending.
     */
    public static CompoundTag trial(CompoundTag trialNbt, List<Casts.Entry> cast) {
        CompoundTag written = trialNbt.copy();
        ListTag potentials = new ListTag();
        for (Casts.Entry entry : cast) {
            // Only caged entries go into trial spawners. If none are caged, the configs get an
            // empty list.
            if (entry.caged()) {
                CompoundTag weighted = new CompoundTag();
                weighted.putInt("weight", entry.weight());
                weighted.put("data", CastNbt.spawn(entry.id()));
                potentials.add(weighted);
            }
        }
        CastNbt.spawns(written, NORMAL_CONFIG, potentials);
        // The ominous config is replaced only when it exists, so none is created.
        if (written.contains(OMINOUS_CONFIG, Tag.TAG_COMPOUND)) {
            // Copied so the two configs never share one list instance.
            CastNbt.spawns(written, OMINOUS_CONFIG, potentials.copy());
        }
        // With the pending spawn removed, the next spawn is drawn from the new list rather than
        // the old mob.
        written.remove(TRIAL_SPAWN_DATA);
        return written;
    }

    /** Sets the spawn potentials of one of the trial spawner's configs. */
    private static void spawns(CompoundTag trialNbt, String configKey, ListTag potentials) {
        CompoundTag config = trialNbt.getCompound(configKey);
        config.put(TRIAL_POTENTIALS, potentials);
        // Put back, since the compound read above may be a fresh empty one when the key was
        // absent.
        trialNbt.put(configKey, config);
    }

    /** One spawn of the given mob, as the game saves it. */
    private static CompoundTag spawn(String id) {
        CompoundTag entity = new CompoundTag();
        entity.putString("id", id);
        CompoundTag data = new CompoundTag();
        data.put("entity", entity);
        return data;
    }
}
