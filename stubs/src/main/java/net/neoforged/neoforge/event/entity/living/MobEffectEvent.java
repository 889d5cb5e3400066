// Stand-in for NeoForge's MobEffectEvent (net.neoforged.neoforge.event.entity.living): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public abstract class MobEffectEvent extends net.neoforged.bus.api.Event {
  public static class Added extends MobEffectEvent {
    public net.minecraft.world.effect.MobEffectInstance getEffectInstance() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.Entity getEffectSource() { throw new UnsupportedOperationException(); }
  }
}
