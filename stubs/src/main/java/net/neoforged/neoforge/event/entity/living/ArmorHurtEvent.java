// Stand-in for NeoForge's ArmorHurtEvent (net.neoforged.neoforge.event.entity.living): only the members the Polis mods call.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class ArmorHurtEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.world.damagesource.DamageSource getDamageSource() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); }
  public Map<net.minecraft.world.entity.EquipmentSlot, Object> getArmorMap() { throw new UnsupportedOperationException(); }
  public void setNewDamage(net.minecraft.world.entity.EquipmentSlot s, float d) { throw new UnsupportedOperationException(); }
}
