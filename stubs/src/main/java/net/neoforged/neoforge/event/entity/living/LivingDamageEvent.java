// Stand-in for NeoForge's LivingDamageEvent (net.neoforged.neoforge.event.entity.living): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public abstract class LivingDamageEvent extends net.neoforged.bus.api.Event {
  public static class Post extends LivingDamageEvent {
    public net.minecraft.world.damagesource.DamageSource getSource() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); }
    public float getBlockedDamage() { throw new UnsupportedOperationException(); }
    public float getNewDamage() { throw new UnsupportedOperationException(); }
  }
}
