package net.lordedex.server;

import java.util.Set;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Starts the game with the core alone through the stand-in's loader, as the tests need it. */
public final class Boot {

    private Boot() {}

    /**
     * Set.of throws on a duplicate or null id.
     */
    public static ModLoader client(String... otherMods) {
        return ModLoader.load(Dist.CLIENT, Set.of(otherMods), Polis.class);
    }
}
