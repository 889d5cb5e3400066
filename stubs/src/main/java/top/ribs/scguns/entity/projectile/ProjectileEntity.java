// Stand-in for Scorched Guns' ProjectileEntity (top.ribs.scguns.entity.projectile): only the members the Polis mods call.
package top.ribs.scguns.entity.projectile;

import java.util.*;
import java.util.function.*;

public class ProjectileEntity extends net.minecraft.world.entity.Entity { public net.minecraft.world.item.ItemStack getWeapon() { throw new UnsupportedOperationException(); } }
