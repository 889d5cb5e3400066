// Stand-in for NeoForge's RegisterPayloadHandlersEvent (net.neoforged.neoforge.network.event): only the members the Polis mods call.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.*;

public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event { public net.neoforged.neoforge.network.registration.PayloadRegistrar registrar(String v) { throw new UnsupportedOperationException(); } }
