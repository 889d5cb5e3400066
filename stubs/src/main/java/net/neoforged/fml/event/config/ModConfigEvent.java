// Stand-in for NeoForge FML's ModConfigEvent (net.neoforged.fml.event.config): only the members the Polis mods call.
package net.neoforged.fml.event.config;

import java.util.*;
import java.util.function.*;

public abstract class ModConfigEvent extends net.neoforged.bus.api.Event {
  public net.neoforged.fml.config.ModConfig getConfig() { throw new UnsupportedOperationException(); }
  public static class Unloading extends ModConfigEvent {}
}
