// Stand-in for NeoForge's IPayloadHandler (net.neoforged.neoforge.network.handling): only the members the Polis mods call.
package net.neoforged.neoforge.network.handling;

import java.util.*;
import java.util.function.*;

@FunctionalInterface public interface IPayloadHandler<T> { void handle(T payload, IPayloadContext context); }
