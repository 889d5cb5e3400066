// Stand-in for NeoForge's CommonHooks: where the game asks the game bus about an anvil's and a grindstone's inputs, and where a loot roll meets the global loot modifiers.
package net.neoforged.neoforge.common;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.GrindstoneEvent;

public final class CommonHooks {
  private CommonHooks() {}

  /** An anvil given its inputs: false when a listener of AnvilUpdateEvent refused them. */
  public static boolean onAnvilChange(ItemStack left, ItemStack right) {
    // Only cancelling counts here; NeoForge also applies the output and cost a listener sets.
    return !NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right)).isCanceled();
  }

  /** A grindstone given its inputs: false when a listener of GrindstoneEvent.OnPlaceItem refused them. */
  public static boolean onGrindstoneChange(ItemStack top, ItemStack bottom) {
    return !NeoForge.EVENT_BUS.post(new GrindstoneEvent.OnPlaceItem(top, bottom)).isCanceled();
  }

  /** What a roll of the context's loot table gave, passed through every loaded global loot modifier in turn. */
  public static ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, LootContext context) {
    for (var modifier : net.neoforged.fml.ModLoader.current().data().lootModifiers()) loot = modifier.apply(loot, context);
    return loot;
  }
}
