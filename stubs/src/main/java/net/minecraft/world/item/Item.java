// Stand-in for Minecraft's Item (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class Item implements net.minecraft.world.level.ItemLike {
  public Item(Properties p) {}
  public static class Properties {
    public Properties() {}
    public Properties rarity(Rarity r) { throw new UnsupportedOperationException(); }
    public Properties attributes(net.minecraft.world.item.component.ItemAttributeModifiers a) { throw new UnsupportedOperationException(); }
    public Properties durability(int d) { throw new UnsupportedOperationException(); }
  }
  public interface TooltipContext {}
  public boolean isFoil(ItemStack s) { throw new UnsupportedOperationException(); }
  public void onDestroyed(net.minecraft.world.entity.item.ItemEntity e) { throw new UnsupportedOperationException(); }
  public boolean onEntityItemUpdate(ItemStack s, net.minecraft.world.entity.item.ItemEntity e) { throw new UnsupportedOperationException(); }
  public boolean overrideStackedOnOther(ItemStack s, net.minecraft.world.inventory.Slot slot, net.minecraft.world.inventory.ClickAction a, net.minecraft.world.entity.player.Player p) { throw new UnsupportedOperationException(); }
  public void appendHoverText(ItemStack s, TooltipContext c, List<Component> l, TooltipFlag f) { throw new UnsupportedOperationException(); }
  public Component getDescription() { throw new UnsupportedOperationException(); }
}
