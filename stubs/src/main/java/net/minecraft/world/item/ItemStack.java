// Stand-in for Minecraft's ItemStack (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;

public final class ItemStack {
  public static final ItemStack EMPTY = null;
  public ItemStack(net.minecraft.world.level.ItemLike i) {}
  public boolean isEmpty() { throw new UnsupportedOperationException(); }
  public boolean is(net.minecraft.tags.TagKey<Item> t) { throw new UnsupportedOperationException(); }
  public boolean is(Item i) { throw new UnsupportedOperationException(); }
  public boolean isDamageableItem() { throw new UnsupportedOperationException(); }
  public int getMaxDamage() { throw new UnsupportedOperationException(); }
  public int getDamageValue() { throw new UnsupportedOperationException(); }
  public void setDamageValue(int d) { throw new UnsupportedOperationException(); }
  public Item getItem() { throw new UnsupportedOperationException(); }
  public Holder<Item> getItemHolder() { throw new UnsupportedOperationException(); }
  public <T> T get(DataComponentType<? extends T> t) { throw new UnsupportedOperationException(); }
  public <T> T set(DataComponentType<? super T> t, T v) { throw new UnsupportedOperationException(); }
  public <T> T remove(DataComponentType<? extends T> t) { throw new UnsupportedOperationException(); }
  public DataComponentMap getPrototype() { throw new UnsupportedOperationException(); }
  public ItemStack copy() { throw new UnsupportedOperationException(); }
  public ItemStack copyWithCount(int c) { throw new UnsupportedOperationException(); }
  public void hurtAndBreak(int d, LivingEntity e, EquipmentSlot s) { throw new UnsupportedOperationException(); }
  public void hurtAndBreak(int d, net.minecraft.server.level.ServerLevel l, net.minecraft.server.level.ServerPlayer p, Consumer<Item> onBreak) { throw new UnsupportedOperationException(); }
  public static ItemStack parseOptional(net.minecraft.core.HolderLookup.Provider r, net.minecraft.nbt.CompoundTag t) { throw new UnsupportedOperationException(); }
  public static boolean isSameItem(ItemStack a, ItemStack b) { throw new UnsupportedOperationException(); }
  public void forEachModifier(EquipmentSlot s, BiConsumer<Holder<net.minecraft.world.entity.ai.attributes.Attribute>, net.minecraft.world.entity.ai.attributes.AttributeModifier> c) { throw new UnsupportedOperationException(); }
  public boolean canPerformAction(net.neoforged.neoforge.common.ItemAbility a) { throw new UnsupportedOperationException(); }
}
