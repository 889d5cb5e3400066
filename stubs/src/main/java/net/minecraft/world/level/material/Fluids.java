// Stand-in for Minecraft's Fluids: no fluid, and water, registered by id.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Fluids {
  public static final Fluid EMPTY = register("empty", new Fluid());
  public static final Fluid WATER = register("water", new Fluid());

  private static Fluid register(String name, Fluid fluid) {
    BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace(name), fluid);
    return fluid;
  }
}
