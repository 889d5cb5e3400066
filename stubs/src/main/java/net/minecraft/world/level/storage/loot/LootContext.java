// Stand-in for Minecraft's LootContext: the loot table being rolled and the random source it rolls with.
package net.minecraft.world.level.storage.loot;

public class LootContext {
  private final net.minecraft.resources.ResourceLocation table;
  private final net.minecraft.util.RandomSource random;

  public LootContext(net.minecraft.resources.ResourceLocation table, net.minecraft.util.RandomSource random) {
    this.table = table;
    this.random = random;
  }

  public net.minecraft.resources.ResourceLocation getQueriedLootTableId() {
    return table;
  }

  public net.minecraft.util.RandomSource getRandom() {
    return random;
  }
}
