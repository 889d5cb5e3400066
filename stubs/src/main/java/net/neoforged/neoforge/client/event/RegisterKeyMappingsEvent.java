// Stand-in for NeoForge's RegisterKeyMappingsEvent: collects the key mappings a client mod adds.
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
  private final List<KeyMapping> mappings;

  public RegisterKeyMappingsEvent(List<KeyMapping> mappings) {
    this.mappings = mappings;
  }

  public void register(KeyMapping k) {
    mappings.add(k);
  }
}
