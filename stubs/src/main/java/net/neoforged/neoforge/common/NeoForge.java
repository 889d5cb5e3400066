// Stand-in for NeoForge's NeoForge: the game bus, made anew each time the loader starts the game.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
  /**
   * Not final here, unlike NeoForge's field.
   */
  public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
