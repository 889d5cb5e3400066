package net.lordedex.api;

import java.util.List;
import java.util.UUID;

/** The server's records: the numbered named arms and the deeds counted per player. */
public interface Records {

    /** Before a server has installed its records, nothing is kept. */
    Records NONE = new Records() {
        @Override
        public void techniqueUsed(UUID player) {}

        @Override
        public void gearRepaired(UUID smith) {}

        @Override
        public void namedArmLost(int serial, String how, String dimension, int x, int z) {}

        // Null, not an empty list: the interface reads null as nothing to say, so no sighting gets
        // a stamp.
        @Override
        public List<ArmSighting.Stamp> namedArmsSeen(List<ArmSighting> sightings) {
            return null;
        }

        @Override
        public void namedArmKept(int serial, UUID keeper, String keeperName, String dimension, int x, int z) {}

        // Always 0, which callers read as the commission not being open; no serial is issued.
        @Override
        public int namedArmCommissioned(String weapon, UUID smith, String smithName, String dimension, int x, int z) {
            return 0;
        }

        // No weapon's commission is open while nothing is kept.
        @Override
        public boolean namedArmCommissionOpen(String weapon) {
            return false;
        }
    };

    void techniqueUsed(UUID player);

    void gearRepaired(UUID smith);

    void namedArmLost(int serial, String how, String dimension, int x, int z);

    /** One stamp per sighting, in order, or null when there is nothing to say. */
    List<ArmSighting.Stamp> namedArmsSeen(List<ArmSighting> sightings);

    void namedArmKept(int serial, UUID keeper, String keeperName, String dimension, int x, int z);

    /** The serial issued to the smith, or 0 when the commission is not open. */
    int namedArmCommissioned(String weapon, UUID smith, String smithName, String dimension, int x, int z);

    boolean namedArmCommissionOpen(String weapon);
}
