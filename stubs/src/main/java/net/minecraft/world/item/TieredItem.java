// Stand-in for Minecraft's TieredItem (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class TieredItem extends Item { public TieredItem(Tier t, Properties p) { super(p); }
public Tier getTier() { throw new UnsupportedOperationException(); } }
