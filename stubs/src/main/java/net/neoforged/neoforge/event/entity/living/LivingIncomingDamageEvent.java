// Stand-in for NeoForge's LivingIncomingDamageEvent (net.neoforged.neoforge.event.entity.living): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class LivingIncomingDamageEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.damagesource.DamageSource getSource() { throw new UnsupportedOperationException(); }
  public float getAmount() { throw new UnsupportedOperationException(); }
  public void setAmount(float f) { throw new UnsupportedOperationException(); }
  public void addReductionModifier(net.neoforged.neoforge.common.damagesource.DamageContainer.Reduction r, net.neoforged.neoforge.common.damagesource.IReductionFunction f) { throw new UnsupportedOperationException(); }
}
