// Stand-in for Minecraft's ItemStack: an item, a count, and component values over the item's prototype.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

  /** A stack as a data file gives it: the item's "id" and a "count" (one when left out). */
  public static final com.mojang.serialization.Codec<ItemStack> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.group(
      BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
      com.mojang.serialization.Codec.intRange(1, 99).optionalFieldOf("count", 1).forGetter(ItemStack::getCount)
  ).apply(i, ItemStack::new));

  private final Item item;
  private int count;
  /** Values set on this stack; a null value stands for a prototype value removed. */
  private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

  public ItemStack(net.minecraft.world.level.ItemLike i) {
    this(i, 1);
  }

  public ItemStack(net.minecraft.world.level.ItemLike i, int count) {
    this.item = i == null ? null : asItem(i);
    this.count = count;
  }

  private static Item asItem(net.minecraft.world.level.ItemLike like) {
    if (like instanceof Item item) return item;
    if (like instanceof net.neoforged.neoforge.registries.DeferredItem<?> deferred) return deferred.get();
    return like.asItem();
  }

  public boolean isEmpty() {
    // A stack of Items.AIR with a count counts as full here, unlike Minecraft, where air is always
    // empty.
    return item == null || count <= 0;
  }

  public int getCount() {
    return isEmpty() ? 0 : count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void shrink(int by) {
    count -= by;
  }

  public boolean is(net.minecraft.tags.TagKey<Item> t) {
    return !isEmpty() && getItemHolder().is(t);
  }

  public boolean is(Item i) {
    return !isEmpty() && item == i;
  }

  public boolean isDamageableItem() {
    return !isEmpty() && getMaxDamage() > 0;
  }

  public int getMaxDamage() {
    Integer max = get(DataComponents.MAX_DAMAGE);
    return max == null ? 0 : max;
  }

  public int getDamageValue() {
    Integer damage = get(DataComponents.DAMAGE);
    return damage == null ? 0 : damage;
  }

  public void setDamageValue(int d) {
    set(DataComponents.DAMAGE, Math.max(0, Math.min(d, getMaxDamage())));
  }

  public Item getItem() {
    return isEmpty() ? Items.AIR : item;
  }

  public Holder<Item> getItemHolder() {
    return BuiltInRegistries.ITEM.wrapAsHolder(getItem());
  }

  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<? extends T> t) {
    if (patch.containsKey(t)) return (T) patch.get(t);
    return getPrototype().getOrDefault(t, null);
  }

  @SuppressWarnings("unchecked")
  public <T> T set(DataComponentType<? super T> t, T v) {
    T old = (T) get(t);
    patch.put(t, v);
    return old;
  }

  @SuppressWarnings("unchecked")
  public <T> T remove(DataComponentType<? extends T> t) {
    T old = (T) get(t);
    patch.put(t, null);
    return old;
  }

  /** The item's own values: its durability as maximum damage, and no damage yet. */
  @SuppressWarnings("unchecked")
  public DataComponentMap getPrototype() {
    final Item of = getItem();
    return new DataComponentMap() {
      public <T> T getOrDefault(DataComponentType<? extends T> t, T d) {
        // Only durability comes from the item here; Minecraft's prototype also holds stack size,
        // name, rarity and more.
        if (t == DataComponents.MAX_DAMAGE && of.durability() > 0) return (T) Integer.valueOf(of.durability());
        if (t == DataComponents.DAMAGE && of.durability() > 0) return (T) Integer.valueOf(0);
        return d;
      }
    };
  }

  public ItemStack copy() {
    return copyWithCount(count);
  }

  public ItemStack copyWithCount(int c) {
    if (isEmpty()) return EMPTY;
    var copy = new ItemStack(item, c);
    copy.patch.putAll(patch);
    return copy;
  }

  /** Wears the stack by d; worn through, it breaks and is gone. */
  public void hurtAndBreak(int d, LivingEntity e, EquipmentSlot s) {
    // The slot goes unused; Minecraft also has the entity show the break.
    wear(d, e instanceof net.minecraft.world.entity.player.Player p ? p : null, item -> {});
  }

  public void hurtAndBreak(int d, net.minecraft.server.level.ServerLevel l, net.minecraft.server.level.ServerPlayer p, Consumer<Item> onBreak) {
    wear(d, p, onBreak);
  }

  /** The wear; a player's piece that breaks is told to the game bus (PlayerDestroyItemEvent) as it was. */
  private void wear(int d, net.minecraft.world.entity.player.Player p, Consumer<Item> onBreak) {
    // Unlike Minecraft, unbreaking, the unbreakable component and creative mode never lessen the
    // wear here.
    if (!isDamageableItem() || d <= 0) return;
    int worn = getDamageValue() + d;
    setDamageValue(worn);
    if (worn >= getMaxDamage()) {
      ItemStack original = copy();
      Item broken = getItem();
      shrink(1);
      onBreak.accept(broken);
      if (p != null) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerDestroyItemEvent(p, original));
    }
  }

  /** A stack read from saved data: its item by "id" and its "count" (1 when unsaid); empty when the id names no item. */
  public static ItemStack parseOptional(net.minecraft.core.HolderLookup.Provider r, net.minecraft.nbt.CompoundTag t) {
    // Components are not read, unlike Minecraft's, which restores them.
    var id = net.minecraft.resources.ResourceLocation.tryParse(t.getString("id"));
    var item = id == null ? null : BuiltInRegistries.ITEM.getOptional(id).orElse(null);
    return item == null ? EMPTY : new ItemStack(item, t.contains("count") ? t.getInt("count") : 1);
  }

  /** The tooltip: the name, the item's own lines, then whatever the listeners of ItemTooltipEvent add. */
  public java.util.List<net.minecraft.network.chat.Component> getTooltipLines() {
    var lines = new java.util.ArrayList<net.minecraft.network.chat.Component>();
    lines.add(getItem().getDescription());
    getItem().appendHoverText(this, new Item.TooltipContext() {}, lines, new TooltipFlag() {});
    net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.ItemTooltipEvent(this, lines));
    return lines;
  }

  public static boolean isSameItem(ItemStack a, ItemStack b) {
    return a.getItem() == b.getItem();
  }

  /** The item's attribute modifiers as the listeners of ItemAttributeModifierEvent leave them. */
  public net.minecraft.world.item.component.ItemAttributeModifiers getAttributeModifiers() {
    // The stack's own attribute modifier component is not read, unlike Minecraft's.
    var event = new net.neoforged.neoforge.event.ItemAttributeModifierEvent(this, getItem().defaultAttributes());
    net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(event);
    return new net.minecraft.world.item.component.ItemAttributeModifiers(List.copyOf(event.getModifiers()));
  }

  /** Each modifier that applies with the stack in the slot. */
  public void forEachModifier(EquipmentSlot s, BiConsumer<Holder<Attribute>, AttributeModifier> c) {
    if (isEmpty()) return;
    for (var entry : getAttributeModifiers().modifiers()) {
      if (entry.slot().test(s)) c.accept(entry.attribute(), entry.modifier());
    }
  }

  public boolean canPerformAction(net.neoforged.neoforge.common.ItemAbility a) {
    return !isEmpty() && getItem().canPerformAction(this, a);
  }

  @Override
  public String toString() {
    return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
  }
}
