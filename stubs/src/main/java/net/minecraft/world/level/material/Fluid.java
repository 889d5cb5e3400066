// Stand-in for Minecraft's Fluid: a kind of fluid, such as water, with its tags through its registry holder.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public class Fluid {
  private final FluidState defaultState = new FluidState(this);

  public FluidState defaultFluidState() {
    return defaultState;
  }

  public boolean is(TagKey<Fluid> tag) {
    var holder = BuiltInRegistries.FLUID.wrapAsHolder(this);
    return holder != null && holder.is(tag);
  }
}
