// Stand-in for Minecraft's ArmorItem (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class ArmorItem extends Item { public ArmorItem(Properties p) { super(p); }
public net.minecraft.core.Holder<ArmorMaterial> getMaterial() { throw new UnsupportedOperationException(); } }
