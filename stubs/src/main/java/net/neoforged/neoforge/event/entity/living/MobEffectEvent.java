// Stand-in for NeoForge's MobEffectEvent: Added tells of an effect put on a body, and by whom.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;

public abstract class MobEffectEvent extends net.neoforged.bus.api.Event {
  public static class Added extends MobEffectEvent {
    private final net.minecraft.world.entity.LivingEntity entity;
    private final MobEffectInstance added;
    private final net.minecraft.world.entity.Entity source;

    public Added(net.minecraft.world.entity.LivingEntity entity, MobEffectInstance added, net.minecraft.world.entity.Entity source) {
      this.entity = entity;
      this.added = added;
      this.source = source;
    }

    public MobEffectInstance getEffectInstance() {
      return added;
    }

    public net.minecraft.world.entity.LivingEntity getEntity() {
      return entity;
    }

    public net.minecraft.world.entity.Entity getEffectSource() {
      return source;
    }
  }
}
