// Stand-in for NeoForge's ArmorHurtEvent: the wear each worn piece is about to take from a blow, open to change.
package net.neoforged.neoforge.event.entity.living;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorHurtEvent extends net.neoforged.bus.api.Event {
  /** One worn piece: the wear asked of it and the wear it will take. */
  public static class ArmorEntry {
    public final net.minecraft.world.item.ItemStack armorItemStack;
    public final float originalDamage;
    public float newDamage;

    public ArmorEntry(net.minecraft.world.item.ItemStack stack, float damage) {
      armorItemStack = stack;
      originalDamage = damage;
      newDamage = damage;
    }
  }

  private final Map<EquipmentSlot, ArmorEntry> armor;
  private final net.minecraft.world.entity.LivingEntity entity;
  private final net.minecraft.world.damagesource.DamageSource source;

  public ArmorHurtEvent(Map<EquipmentSlot, ArmorEntry> armor, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.damagesource.DamageSource source) {
    this.armor = armor;
    this.entity = entity;
    this.source = source;
  }

  /** The blow's source, which the fight reads; 21.1's event lacks it. */
  public net.minecraft.world.damagesource.DamageSource getDamageSource() {
    return source;
  }

  public net.minecraft.world.entity.LivingEntity getEntity() {
    return entity;
  }

  public Map<EquipmentSlot, ArmorEntry> getArmorMap() {
    return armor;
  }

  public void setNewDamage(EquipmentSlot s, float d) {
    if (armor.containsKey(s)) armor.get(s).newDamage = d;
  }
}
