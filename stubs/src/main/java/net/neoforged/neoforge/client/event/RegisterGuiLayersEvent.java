// Stand-in for NeoForge's RegisterGuiLayersEvent: collects the GUI layers, each placed above another.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;

public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
  private final LinkedHashMap<ResourceLocation, LayeredDraw.Layer> layers;

  public RegisterGuiLayersEvent(LinkedHashMap<ResourceLocation, LayeredDraw.Layer> layers) {
    this.layers = layers;
  }

  /** Places the layer right above the other one (or last when the other is unknown), so it draws after it. */
  public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
    var ordered = new LinkedHashMap<ResourceLocation, LayeredDraw.Layer>();
    boolean placed = false;
    for (var entry : layers.entrySet()) {
      ordered.put(entry.getKey(), entry.getValue());
      if (entry.getKey().equals(other)) {
        ordered.put(id, layer);
        placed = true;
      }
    }
    if (!placed) ordered.put(id, layer);
    layers.clear();
    layers.putAll(ordered);
  }
}
