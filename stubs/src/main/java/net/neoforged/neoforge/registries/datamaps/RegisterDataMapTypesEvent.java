// Stand-in for NeoForge's RegisterDataMapTypesEvent: collects the data map types the loader then reads from data.
package net.neoforged.neoforge.registries.datamaps;

import java.util.List;

public class RegisterDataMapTypesEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
  private final List<DataMapType<?, ?>> types;

  public RegisterDataMapTypesEvent(List<DataMapType<?, ?>> types) {
    this.types = types;
  }

  public void register(DataMapType<?, ?> t) {
    types.add(t);
  }
}
