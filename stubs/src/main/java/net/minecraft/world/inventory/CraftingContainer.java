// Stand-in for Minecraft's CraftingContainer (net.minecraft.world.inventory): only the members the Polis mods call.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public interface CraftingContainer extends net.minecraft.world.Container { net.minecraft.world.item.crafting.CraftingInput asCraftInput(); }
