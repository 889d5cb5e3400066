// Stand-in for NeoForge's ServerTickEvent (net.neoforged.neoforge.event.tick): only the members the Polis mods call.
package net.neoforged.neoforge.event.tick;

import java.util.*;
import java.util.function.*;

public abstract class ServerTickEvent extends net.neoforged.bus.api.Event { public net.minecraft.server.MinecraftServer getServer() { throw new UnsupportedOperationException(); }
public static class Post extends ServerTickEvent {} }
