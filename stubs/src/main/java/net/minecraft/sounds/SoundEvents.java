// Stand-in for Minecraft's SoundEvents (net.minecraft.sounds): only the members the Polis mods call.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public class SoundEvents { public static final SoundEvent GRINDSTONE_USE = null, SMITHING_TABLE_USE = null, PLAYER_ATTACK_SWEEP = null, SHIELD_BLOCK = null, SHIELD_BREAK = null, ANVIL_LAND = null, PLAYER_ATTACK_STRONG = null, WOOL_HIT = null, CHAIN_HIT = null, ANVIL_HIT = null, MUD_HIT = null, MOSS_HIT = null, CHAIN_BREAK = null, NETHERITE_BLOCK_HIT = null, WOOD_HIT = null, TRIDENT_HIT = null; }
