// Stand-in for NeoForge's VanillaGuiLayers: the ids of the game's own GUI layers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

public final class VanillaGuiLayers {
  public static final ResourceLocation CROSSHAIR = ResourceLocation.withDefaultNamespace("crosshair");
}
