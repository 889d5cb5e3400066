// Stand-in for Minecraft's ArmorItem: a worn piece made of an armour material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
  private final net.minecraft.core.Holder<ArmorMaterial> material;

  /**
   * Takes no armour type, unlike Minecraft's.
   */
  public ArmorItem(net.minecraft.core.Holder<ArmorMaterial> material, Properties p) {
    super(p);
    this.material = material;
  }

  public net.minecraft.core.Holder<ArmorMaterial> getMaterial() {
    return material;
  }
}
