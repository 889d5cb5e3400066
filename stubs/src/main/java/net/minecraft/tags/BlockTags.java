// Stand-in for Minecraft's BlockTags (net.minecraft.tags): only the members the Polis mods call.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;

/**
 * Null here; Minecraft has a real tag key.
 */
public final class BlockTags { public static final TagKey<net.minecraft.world.level.block.Block> INCORRECT_FOR_IRON_TOOL = null; }
