// Stand-in for Minecraft's SwordItem (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class SwordItem extends TieredItem { public SwordItem(Tier t, Properties p) { super(t, p); } }
