// Stand-in for Minecraft's ItemTags (net.minecraft.tags): only the members the Polis mods call.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;

public final class ItemTags { public static final TagKey<net.minecraft.world.item.Item> SWORDS = null, AXES = null, PICKAXES = null, SHOVELS = null, HOES = null; }
