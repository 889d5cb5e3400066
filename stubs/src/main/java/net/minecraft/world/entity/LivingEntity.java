// Stand-in for Minecraft's LivingEntity (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.effect.*;

public abstract class LivingEntity extends Entity {
  public float yBodyRot;
  public ItemStack getMainHandItem() { throw new UnsupportedOperationException(); }
  public ItemStack getOffhandItem() { throw new UnsupportedOperationException(); }
  public ItemStack getUseItem() { throw new UnsupportedOperationException(); }
  public ItemStack getItemBySlot(EquipmentSlot s) { throw new UnsupportedOperationException(); }
  public Iterable<ItemStack> getArmorSlots() { throw new UnsupportedOperationException(); }
  public float getYHeadRot() { throw new UnsupportedOperationException(); }
  public boolean addEffect(MobEffectInstance e) { throw new UnsupportedOperationException(); }
  public boolean addEffect(MobEffectInstance e, Entity src) { throw new UnsupportedOperationException(); }
  public boolean hasEffect(Holder<MobEffect> e) { throw new UnsupportedOperationException(); }
  public float getHealth() { throw new UnsupportedOperationException(); }
  public LivingEntity getLastHurtByMob() { throw new UnsupportedOperationException(); }
  public int getLastHurtByMobTimestamp() { throw new UnsupportedOperationException(); }
  public LivingEntity getLastHurtMob() { throw new UnsupportedOperationException(); }
  public int getLastHurtMobTimestamp() { throw new UnsupportedOperationException(); }
  public void setLastHurtMob(Entity e) { throw new UnsupportedOperationException(); }
  public boolean isUsingItem() { throw new UnsupportedOperationException(); }
  public void stopUsingItem() { throw new UnsupportedOperationException(); }
  public boolean isBlocking() { throw new UnsupportedOperationException(); }
  public boolean isDamageSourceBlocked(net.minecraft.world.damagesource.DamageSource s) { throw new UnsupportedOperationException(); }
  public double getAttributeValue(Holder<Attribute> a) { throw new UnsupportedOperationException(); }
  public AttributeInstance getAttribute(Holder<Attribute> a) { throw new UnsupportedOperationException(); }
  public boolean hasLineOfSight(Entity e) { throw new UnsupportedOperationException(); }
  public boolean isSleeping() { throw new UnsupportedOperationException(); }
  public void startSleeping(net.minecraft.core.BlockPos p) { throw new UnsupportedOperationException(); }
  public Optional<net.minecraft.core.BlockPos> getSleepingPos() { throw new UnsupportedOperationException(); }
}
