// Stand-in for NeoForge's CriticalHitEvent (net.neoforged.neoforge.event.entity.player): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class CriticalHitEvent extends net.neoforged.bus.api.Event { public void setCriticalHit(boolean b) { throw new UnsupportedOperationException(); } }
