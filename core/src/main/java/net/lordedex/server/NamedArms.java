package net.lordedex.server;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.lordedex.api.Armoury;
import net.lordedex.api.PolisApi;
import net.lordedex.api.Records;

/** The named arms on the server: the records a starting server installs, and the arms a kill issues. */
final class NamedArms {

    private NamedArms() {}

    static void onServerStarting(ServerStartingEvent event) {
        PolisApi.records(PolisRecords.of(event.getServer()));
    }

    static void onServerStopped(ServerStoppedEvent event) {
        // With NONE installed, onDeath finds no PolisRecords and issues nothing.
        PolisApi.records(Records.NONE);
    }

    /**
     * A living thing died on the server: {@code "kill:"} and its type's id is the trigger. Each weapon the
     * trigger issues gets a new serial and is laid at the body once per part: part 0 for a one-part
     * weapon, parts 1 to n otherwise.
     */
    static void onDeath(LivingDeathEvent event) {
        LivingEntity body = event.getEntity();
        Armoury shelf = PolisApi.armoury();
        // Nothing is issued on the client, without an armoury, or when the records are not
        // PolisRecords, as after the server stops.
        if (body.level().isClientSide() || shelf == null || !(PolisApi.records() instanceof PolisRecords records)) {
            return;
        }
        String dimension = body.level().dimension().location().toString();
        // The trigger looks like "kill:minecraft:zombie".
        for (String weapon : shelf.issuedBy("kill:" + BuiltInRegistries.ENTITY_TYPE.getKey(body.getType()))) {
            // One serial per weapon, shared by all its parts.
            int serial = records.issue(weapon, dimension, body.getBlockX(), body.getBlockZ());
            int parts = shelf.parts(weapon);
            // One part drops part 0 only; three parts drop parts 1, 2 and 3.
            for (int part = parts == 1 ? 0 : 1; part <= (parts == 1 ? 0 : parts); part++) {
                shelf.drop(weapon, serial, part, dimension, body.getX(), body.getY(), body.getZ());
            }
        }
    }
}
