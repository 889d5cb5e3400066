// Stand-in for NeoForge's AnvilUpdateEvent: an anvil was given its two inputs; cancelling refuses them.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks NeoForge's output, name and cost members.
 */
public class AnvilUpdateEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  private final ItemStack left;
  private final ItemStack right;

  public AnvilUpdateEvent(ItemStack left, ItemStack right) {
    this.left = left;
    this.right = right;
  }

  public ItemStack getLeft() {
    return left;
  }

  public ItemStack getRight() {
    return right;
  }
}
