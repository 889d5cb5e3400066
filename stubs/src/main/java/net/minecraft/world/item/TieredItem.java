// Stand-in for Minecraft's TieredItem: an item made of a tier, which sets its durability.
package net.minecraft.world.item;

public class TieredItem extends Item {
  private final Tier tier;

  public TieredItem(Tier t, Properties p) {
    super(p.durability(t.getUses()));
    this.tier = t;
  }

  public Tier getTier() {
    return tier;
  }
}
