// Stand-in for NeoForge's ClientPlayerNetworkEvent (net.neoforged.neoforge.client.event): only the members the Polis mods call.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;

public abstract class ClientPlayerNetworkEvent extends net.neoforged.bus.api.Event { public static class LoggingOut extends ClientPlayerNetworkEvent {} }
