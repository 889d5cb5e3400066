// Stand-in for NeoForge's RegisterKeyMappingsEvent (net.neoforged.neoforge.client.event): only the members the Polis mods call.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;

public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event { public void register(net.minecraft.client.KeyMapping k) { throw new UnsupportedOperationException(); } }
