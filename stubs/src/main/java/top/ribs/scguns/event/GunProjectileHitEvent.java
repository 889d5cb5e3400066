// Stand-in for Scorched Guns' GunProjectileHitEvent (top.ribs.scguns.event): only the members the Polis mods call.
package top.ribs.scguns.event;

import java.util.*;
import java.util.function.*;

public class GunProjectileHitEvent extends net.neoforged.bus.api.Event { public top.ribs.scguns.entity.projectile.ProjectileEntity getProjectile() { throw new UnsupportedOperationException(); }
public net.minecraft.world.phys.HitResult getRayTrace() { throw new UnsupportedOperationException(); } }
