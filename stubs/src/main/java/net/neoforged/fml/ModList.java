// Stand-in for NeoForge FML's ModList (net.neoforged.fml): only the members the Polis mods call.
package net.neoforged.fml;

import java.util.*;
import java.util.function.*;

public class ModList { public static ModList get() { throw new UnsupportedOperationException(); }
public boolean isLoaded(String id) { throw new UnsupportedOperationException(); } }
