// Stand-in for Better Combat's AttackHand (net.bettercombat.api): only the members the Polis mods call.
package net.bettercombat.api;

import java.util.*;
import java.util.function.*;

public record AttackHand(WeaponAttributes.Attack attack, net.minecraft.world.item.ItemStack itemStack) {}
