// Stand-in for NeoForge's GrindstoneEvent: a grindstone's two inputs; OnPlaceItem, when cancelled, refuses them.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike NeoForge's GrindstoneEvent, this stub keeps only the two inputs, with no experience
 * amount and no output to set.
 */
public abstract class GrindstoneEvent extends net.neoforged.bus.api.Event {
  private final ItemStack top;
  private final ItemStack bottom;

  protected GrindstoneEvent(ItemStack top, ItemStack bottom) {
    this.top = top;
    this.bottom = bottom;
  }

  public ItemStack getTopItem() {
    return top;
  }

  public ItemStack getBottomItem() {
    return bottom;
  }

  public static class OnPlaceItem extends GrindstoneEvent implements net.neoforged.bus.api.ICancellableEvent {
    public OnPlaceItem(ItemStack top, ItemStack bottom) {
      super(top, bottom);
    }
  }
}
