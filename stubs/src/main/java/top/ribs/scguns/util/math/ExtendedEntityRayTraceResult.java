// Stand-in for Scorched Guns' ExtendedEntityRayTraceResult (top.ribs.scguns.util.math): only the members the Polis mods call.
package top.ribs.scguns.util.math;

import java.util.*;
import java.util.function.*;

public class ExtendedEntityRayTraceResult extends net.minecraft.world.phys.EntityHitResult { public boolean isHeadshot() { throw new UnsupportedOperationException(); } }
