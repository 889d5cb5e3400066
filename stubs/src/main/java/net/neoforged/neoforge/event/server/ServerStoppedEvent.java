// Stand-in for NeoForge's ServerStoppedEvent (net.neoforged.neoforge.event.server): only the members the Polis mods call.
package net.neoforged.neoforge.event.server;

import java.util.*;
import java.util.function.*;

public class ServerStoppedEvent extends net.neoforged.bus.api.Event {}
