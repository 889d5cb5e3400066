// Stand-in for Scorched Guns' GunItem: an item that is a gun, with its numbers.
package top.ribs.scguns.item;

import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import top.ribs.scguns.common.Gun;

public class GunItem extends net.minecraft.world.item.Item {
  private final Gun gun;

  public GunItem(Properties p, Gun gun) {
    super(p);
    this.gun = gun;
  }

  /** The gun as this stack has it; no attachments here, so its own numbers. Without Scorched Guns loaded its classes are not there to call. */
  public Gun getModifiedGun(ItemStack s) {
    if (!ModList.get().isLoaded("scguns")) throw new NoClassDefFoundError("top/ribs/scguns/item/GunItem");
    return gun;
  }
}
