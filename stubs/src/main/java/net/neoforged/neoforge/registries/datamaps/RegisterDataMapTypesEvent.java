// Stand-in for NeoForge's RegisterDataMapTypesEvent (net.neoforged.neoforge.registries.datamaps): only the members the Polis mods call.
package net.neoforged.neoforge.registries.datamaps;

import java.util.*;
import java.util.function.*;

public class RegisterDataMapTypesEvent extends net.neoforged.bus.api.Event { public void register(DataMapType<?, ?> t) { throw new UnsupportedOperationException(); } }
