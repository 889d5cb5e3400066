// Stand-in for NeoForge's PlayerTickEvent (net.neoforged.neoforge.event.tick): only the members the Polis mods call.
package net.neoforged.neoforge.event.tick;

import java.util.*;
import java.util.function.*;

public abstract class PlayerTickEvent extends net.neoforged.bus.api.Event { public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); }
public static class Post extends PlayerTickEvent {} }
