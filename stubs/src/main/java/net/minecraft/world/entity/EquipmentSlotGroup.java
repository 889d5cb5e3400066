// Stand-in for Minecraft's EquipmentSlotGroup: the slots an attribute modifier applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
  ANY,
  MAINHAND;

  /**
   * Minecraft has more groups, such as HAND and ARMOR; this stub only these.
   */
  public boolean test(EquipmentSlot slot) {
    return this == ANY || slot == EquipmentSlot.MAINHAND;
  }
}
