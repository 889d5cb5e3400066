// Stand-in for Minecraft's InteractionHand: the hand an item is used from (a test raises a shield with it).
package net.minecraft.world;

public enum InteractionHand {
  MAIN_HAND,
  OFF_HAND
}
