// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mods play, by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
  public static final SoundEvent GRINDSTONE_USE = of("block.grindstone.use");
  public static final SoundEvent SMITHING_TABLE_USE = of("block.smithing_table.use");
  public static final SoundEvent PLAYER_ATTACK_SWEEP = of("entity.player.attack.sweep");
  public static final SoundEvent SHIELD_BLOCK = of("item.shield.block");
  public static final SoundEvent SHIELD_BREAK = of("item.shield.break");
  public static final SoundEvent ANVIL_LAND = of("block.anvil.land");
  public static final SoundEvent PLAYER_ATTACK_STRONG = of("entity.player.attack.strong");
  public static final SoundEvent WOOL_HIT = of("block.wool.hit");
  public static final SoundEvent CHAIN_HIT = of("block.chain.hit");
  public static final SoundEvent ANVIL_HIT = of("block.anvil.hit");
  public static final SoundEvent MUD_HIT = of("block.mud.hit");
  public static final SoundEvent MOSS_HIT = of("block.moss.hit");
  public static final SoundEvent CHAIN_BREAK = of("block.chain.break");
  public static final SoundEvent NETHERITE_BLOCK_HIT = of("block.netherite_block.hit");
  public static final SoundEvent WOOD_HIT = of("block.wood.hit");
  public static final SoundEvent TRIDENT_HIT = of("item.trident.hit");

  /**
   * Builds the sound without registering it, unlike Minecraft, which puts each vanilla sound in
   * its sound event registry.
   */
  private static SoundEvent of(String id) {
    return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id));
  }
}
