// Stand-in for NeoForge's ItemTooltipEvent: the tooltip lines of a stack, posted on the game bus as they are built.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipEvent extends net.neoforged.bus.api.Event {
  private final ItemStack stack;
  private final List<Component> lines;

  public ItemTooltipEvent(ItemStack stack, List<Component> lines) {
    this.stack = stack;
    this.lines = lines;
  }

  public ItemStack getItemStack() {
    return stack;
  }

  public List<Component> getToolTip() {
    return lines;
  }
}
