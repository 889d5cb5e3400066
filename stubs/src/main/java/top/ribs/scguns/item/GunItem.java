// Stand-in for Scorched Guns' GunItem (top.ribs.scguns.item): only the members the Polis mods call.
package top.ribs.scguns.item;

import java.util.*;
import java.util.function.*;

public class GunItem extends net.minecraft.world.item.Item { public GunItem(Properties p) { super(p); }
public top.ribs.scguns.common.Gun getModifiedGun(net.minecraft.world.item.ItemStack s) { throw new UnsupportedOperationException(); } }
