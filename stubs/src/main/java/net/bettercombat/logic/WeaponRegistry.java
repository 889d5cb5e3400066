// Stand-in for Better Combat's WeaponRegistry (net.bettercombat.logic): only the members the Polis mods call.
package net.bettercombat.logic;

import java.util.*;
import java.util.function.*;

public class WeaponRegistry { public static net.bettercombat.api.WeaponAttributes getAttributes(net.minecraft.world.item.ItemStack s) { throw new UnsupportedOperationException(); } }
