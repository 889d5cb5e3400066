// Stand-in for NeoForge's IKeyConflictContext (net.neoforged.neoforge.client.settings): only the members the Polis mods call.
package net.neoforged.neoforge.client.settings;

import java.util.*;
import java.util.function.*;

public interface IKeyConflictContext { boolean isActive(); boolean conflicts(IKeyConflictContext o); }
