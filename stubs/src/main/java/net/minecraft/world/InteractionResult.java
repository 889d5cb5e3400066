// Stand-in for Minecraft's InteractionResult: what using a block or an item came to.
package net.minecraft.world;

public enum InteractionResult {
  SUCCESS,
  CONSUME,
  PASS
}
