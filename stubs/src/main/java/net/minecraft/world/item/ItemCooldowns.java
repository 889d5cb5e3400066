// Stand-in for Minecraft's ItemCooldowns (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class ItemCooldowns { public void addCooldown(Item i, int t) { throw new UnsupportedOperationException(); } }
