// Stand-in for NeoForge's ServerLifecycleHooks (net.neoforged.neoforge.server): only the members the Polis mods call.
package net.neoforged.neoforge.server;

import java.util.*;
import java.util.function.*;

public class ServerLifecycleHooks { public static net.minecraft.server.MinecraftServer getCurrentServer() { throw new UnsupportedOperationException(); } }
