// Stand-in for Minecraft's Item: a kind of thing a stack holds, with its properties and the hooks an item overrides.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item implements net.minecraft.world.level.ItemLike {
  private final Properties properties;

  public Item(Properties p) {
    this.properties = p;
  }

  public static class Properties {
    Rarity rarity;
    ItemAttributeModifiers attributes = new ItemAttributeModifiers(List.of());
    int durability;

    public Properties() {}

    public Properties rarity(Rarity r) {
      rarity = r;
      return this;
    }

    public Properties attributes(ItemAttributeModifiers a) {
      attributes = a;
      return this;
    }

    /**
     * Minecraft's also caps the stack at one; no stack size exists here.
     */
    public Properties durability(int d) {
      durability = d;
      return this;
    }
  }

  public interface TooltipContext {}

  public Item asItem() {
    return this;
  }

  /** The most damage a stack of this item takes before it breaks; 0 when it cannot be damaged. */
  public int durability() {
    return properties.durability;
  }

  public ItemAttributeModifiers defaultAttributes() {
    return properties.attributes;
  }

  public String getDescriptionId() {
    var id = BuiltInRegistries.ITEM.getKey(this);
    return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
  }

  public boolean isFoil(ItemStack s) {
    // Always false here; Minecraft's glints an enchanted stack.
    return false;
  }

  public void onDestroyed(net.minecraft.world.entity.item.ItemEntity e) {}

  public boolean onEntityItemUpdate(ItemStack s, net.minecraft.world.entity.item.ItemEntity e) {
    return false;
  }

  public boolean overrideStackedOnOther(ItemStack s, net.minecraft.world.inventory.Slot slot, net.minecraft.world.inventory.ClickAction a, net.minecraft.world.entity.player.Player p) {
    return false;
  }

  /** Whether a stack of this item can do that: a plain item can do none of them, a shield blocks. */
  public boolean canPerformAction(ItemStack s, net.neoforged.neoforge.common.ItemAbility a) {
    return false;
  }

  public void appendHoverText(ItemStack s, TooltipContext c, List<Component> l, TooltipFlag f) {}

  public Component getDescription() {
    return Component.translatable(getDescriptionId());
  }
}
