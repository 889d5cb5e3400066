// Stand-in for NeoForge's RegisterEvent: posted on each mod bus once per registry, when entries are created.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegisterEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
  private final ResourceKey<? extends Registry<?>> key;

  public RegisterEvent(ResourceKey<? extends Registry<?>> key) {
    this.key = key;
  }

  public ResourceKey<? extends Registry<?>> getRegistryKey() {
    return key;
  }

  /** Registers one value, when this event is for that registry. */
  @SuppressWarnings("unchecked")
  public <T> void register(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, java.util.function.Supplier<T> value) {
    if (registry.equals(key)) BuiltInRegistries.registry(registry).register(id, value.get());
  }
}
