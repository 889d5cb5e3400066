package net.lordedex.arms.legend;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.lordedex.api.ArmSighting;
import net.lordedex.api.ArmSighting.Stamp;
import net.lordedex.arms.Boot;
import net.lordedex.server.PolisRecords;
import net.lordedex.server.PolisRecords.State;

/** The records' rulings, with the parts of each weapon from the loaded armoury. */
class RecordsRulesTest {

    /**
     * Every record and sighting is placed in HERE, so the expected Arm records below always name
     * it.
     */
    private static final String GATEWARDEN = "polis_arms:gatewarden", TWINS = "polis_arms:twins_of_talmora",
            MOONLIGHT = "polis_arms:moonlight", DAWN = "polis_arms:dawns_reflection", HERE = "minecraft:overworld";
    private static final UUID SAM = UUID.randomUUID();

    @BeforeAll
    static void load() {
        // The rulings read each weapon's number of parts from the loaded armoury, so it must be
        // loaded before any test.
        Boot.server();
    }

    @Test
    void theForgeryRule() {
        PolisRecords records = new PolisRecords();
        // Serials count up from 1 in issue order, so gate is 1, twins 2 and gone 3. The expected
        // stamps below depend on that.
        int gate = records.issue(GATEWARDEN, HERE, 0, 0);
        int twins = records.issue(TWINS, HERE, 0, 0);
        int gone = records.issue(MOONLIGHT, HERE, 0, 0);
        // Lost before the scan, so every later sighting of this serial is stamped forged.
        records.namedArmLost(gone, "void", HERE, 0, 0);
        // A kept serial seen carried is not a forgery, and the sighting moves it back to CARRIED.
        records.namedArmKept(twins, SAM, "Sam", HERE, 0, 0);

        // There is one stamp per sighting, in sighting order, and the boolean marks a forgery.
        assertEquals(List.of(
                new Stamp(4, false),  // unnumbered: the next serial
                new Stamp(1, false),  // issued for that weapon
                new Stamp(1, true),   // a second copy of a one-part weapon
                new Stamp(2, false),  // a kept serial seen carried
                new Stamp(2, false),  // the other half of a two-part weapon
                new Stamp(2, true),   // a third half
                new Stamp(1, true),   // issued for another weapon
                new Stamp(3, true),   // lost
                new Stamp(99, true)), // never issued
                records.namedArmsSeen(List.of(seen(GATEWARDEN, 0, false), seen(GATEWARDEN, gate, true),
                        seen(GATEWARDEN, gate, false), seen(TWINS, twins, false), seen(TWINS, twins, false),
                        seen(TWINS, twins, false), seen(MOONLIGHT, gate, false), seen(MOONLIGHT, gone, false),
                        seen(MOONLIGHT, 99, false))));

        // A genuine sighting moves the serial to its holder and place, worn out or not; a forged one moves nothing.
        assertEquals(new PolisRecords.Arm(GATEWARDEN, State.CARRIED, "", SAM, "Sam", HERE, 5, 6, true), records.arm(gate));
        assertEquals(State.CARRIED, records.arm(twins).state());
        // The forged sightings of serial 3 left it LOST.
        assertEquals(State.LOST, records.arm(gone).state());
        // Each scan counts its copies afresh.
        assertEquals(List.of(new Stamp(1, false)), records.namedArmsSeen(List.of(seen(GATEWARDEN, gate, false))));
    }

    @Test
    void aCommissionIsOpenWhileNoCopyIsCarriedOrKept() {
        PolisRecords records = new PolisRecords();
        records.issue(GATEWARDEN, HERE, 0, 0);
        // An issued copy of another weapon has no bearing on DAWN's commission.
        assertTrue(records.namedArmCommissionOpen(DAWN));
        // The new serial is 2 because GATEWARDEN already took 1.
        int dawn = records.namedArmCommissioned(DAWN, SAM, "Sam", HERE, 1, 2);
        assertEquals(2, dawn);
        assertEquals(new PolisRecords.Arm(DAWN, State.CARRIED, "", SAM, "Sam", HERE, 1, 2, false), records.arm(dawn));
        assertFalse(records.namedArmCommissionOpen(DAWN));
        records.namedArmKept(dawn, SAM, "Sam", HERE, 1, 2);
        // With a copy kept, the commission is refused and 0 comes back instead of a serial.
        assertEquals(0, records.namedArmCommissioned(DAWN, SAM, "Sam", HERE, 1, 2));
        records.namedArmLost(dawn, "broken", HERE, 1, 2);
        // Losing the only copy reopens the commission.
        assertTrue(records.namedArmCommissionOpen(DAWN));
        // A lost serial stays lost.
        records.namedArmKept(dawn, SAM, "Sam", HERE, 1, 2);
        assertEquals(State.LOST, records.arm(dawn).state());
    }

    private static ArmSighting seen(String weapon, int serial, boolean wornOut) {
        // Every sighting is at 5, 6, which is where the genuine one moves the gate record.
        return new ArmSighting(weapon, serial, SAM, "Sam", HERE, 5, 6, wornOut);
    }
}
