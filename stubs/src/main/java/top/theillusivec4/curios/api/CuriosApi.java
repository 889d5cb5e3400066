// Stand-in for Curios' CuriosApi: the curios each body wears, slot type by slot type, while Curios is loaded.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.items.IItemHandler;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class CuriosApi {
  private static final Map<LivingEntity, Map<String, List<ItemStack>>> WORN = new WeakHashMap<>();

  /** The body's curios; Curios gives bodies their curios only while it is loaded. */
  public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity body) {
    if (!ModList.get().isLoaded("curios")) return Optional.empty();
    Map<String, List<ItemStack>> slots = WORN.getOrDefault(body, Map.of());
    return Optional.of(() -> {
      var curios = new LinkedHashMap<String, ICurioStacksHandler>();
      slots.forEach((type, stacks) -> curios.put(type, () -> new Stacks(stacks)));
      return curios;
    });
  }

  /** Puts the stack in the next slot of that type the body has, as its wearer would. */
  public static void wear(LivingEntity body, String type, ItemStack stack) {
    WORN.computeIfAbsent(body, b -> new LinkedHashMap<>()).computeIfAbsent(type, t -> new ArrayList<>()).add(stack);
  }

  private record Stacks(List<ItemStack> stacks) implements IItemHandler {
    public int getSlots() {
      return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
      return stacks.get(slot);
    }
  }
}
