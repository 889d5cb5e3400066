// Stand-in for NeoForge's IPayloadContext (net.neoforged.neoforge.network.handling): only the members the Polis mods call.
package net.neoforged.neoforge.network.handling;

import java.util.*;
import java.util.function.*;

public interface IPayloadContext {
  java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable r);
  net.minecraft.world.entity.player.Player player();
}
