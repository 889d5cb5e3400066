// Stand-in for Minecraft's CraftingInput (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class CraftingInput { public int size() { throw new UnsupportedOperationException(); }
public net.minecraft.world.item.ItemStack getItem(int i) { throw new UnsupportedOperationException(); } }
