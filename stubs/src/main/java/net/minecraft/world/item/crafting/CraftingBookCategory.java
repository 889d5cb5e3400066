// Stand-in for Minecraft's CraftingBookCategory (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public enum CraftingBookCategory { MISC }
