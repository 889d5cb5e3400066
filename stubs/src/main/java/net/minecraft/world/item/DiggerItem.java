// Stand-in for Minecraft's DiggerItem (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class DiggerItem extends TieredItem { public DiggerItem(Tier t, Properties p) { super(t, p); }
public static net.minecraft.world.item.component.ItemAttributeModifiers createAttributes(Tier t, float d, float s) { throw new UnsupportedOperationException(); } }
