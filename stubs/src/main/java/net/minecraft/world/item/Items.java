// Stand-in for Minecraft's Items (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class Items { public static final Item MACE = null, TRIDENT = null; }
