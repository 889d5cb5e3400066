// Stand-in for NeoForge's NeoForge (net.neoforged.neoforge.common): only the members the Polis mods call.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class NeoForge { public static final net.neoforged.bus.api.IEventBus EVENT_BUS = null; }
