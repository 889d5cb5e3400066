// Stand-in for Better Combat's WeaponRegistry: the weapon attributes each item was given, by the world's content.
package net.bettercombat.logic;

import java.util.HashMap;
import java.util.Map;

import net.bettercombat.api.WeaponAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

public class WeaponRegistry {
  private static final Map<Item, WeaponAttributes> ATTRIBUTES = new HashMap<>();

  /** The stack's attributes, or null; without Better Combat loaded its classes are not there to call. */
  public static WeaponAttributes getAttributes(ItemStack s) {
    if (!ModList.get().isLoaded("bettercombat")) throw new NoClassDefFoundError("net/bettercombat/logic/WeaponRegistry");
    return s.isEmpty() ? null : ATTRIBUTES.get(s.getItem());
  }

  /** Gives the item its attributes, as a weapon attributes file would. */
  public static void register(Item item, WeaponAttributes attributes) {
    ATTRIBUTES.put(item, attributes);
  }
}
