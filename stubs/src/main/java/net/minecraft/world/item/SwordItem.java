// Stand-in for Minecraft's SwordItem: a tiered weapon.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
  public SwordItem(Tier t, Properties p) {
    super(t, p);
  }
}
