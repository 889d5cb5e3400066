// Stand-in for Minecraft (client)'s DeltaTracker (net.minecraft.client): only the members the Polis mods call.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

/**
 * Empty here; Minecraft's DeltaTracker gives the partial tick and tick deltas.
 */
public interface DeltaTracker {}
