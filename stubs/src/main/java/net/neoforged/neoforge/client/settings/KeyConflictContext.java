// Stand-in for NeoForge's KeyConflictContext (net.neoforged.neoforge.client.settings): only the members the Polis mods call.
package net.neoforged.neoforge.client.settings;

import java.util.*;
import java.util.function.*;

public enum KeyConflictContext implements IKeyConflictContext { IN_GAME;
/**
 * Throws here; NeoForge's IN_GAME is active while no screen is open.
 */
public boolean isActive() { throw new UnsupportedOperationException(); }
public boolean conflicts(IKeyConflictContext o) { throw new UnsupportedOperationException(); } }
