// Stand-in for NeoForge's SleepFinishedTimeEvent (net.neoforged.neoforge.event.level): only the members the Polis mods call.
package net.neoforged.neoforge.event.level;

import java.util.*;
import java.util.function.*;

public class SleepFinishedTimeEvent extends net.neoforged.bus.api.Event { public net.minecraft.world.level.LevelAccessor getLevel() { throw new UnsupportedOperationException(); }
public boolean setTimeAddition(long t) { throw new UnsupportedOperationException(); } }
