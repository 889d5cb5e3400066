// Stand-in for NeoForge's ItemAbilities: the abilities the mods ask an item about.
package net.neoforged.neoforge.common;

public class ItemAbilities {
  public static final ItemAbility SHIELD_BLOCK = new ItemAbility("shield_block");
}
