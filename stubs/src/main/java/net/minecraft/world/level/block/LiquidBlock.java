// Stand-in for Minecraft's LiquidBlock: a block that is a fluid, such as water.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluid;

public class LiquidBlock extends Block {
  private final Fluid fluid;

  public LiquidBlock(Fluid fluid, Properties p) {
    super(p);
    this.fluid = fluid;
  }

  public Fluid fluid() {
    return fluid;
  }
}
