// Stand-in for Minecraft's ShapedRecipePattern (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public final class ShapedRecipePattern {}
