// Stand-in for Minecraft's EntityHitResult (net.minecraft.world.phys): only the members the Polis mods call.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class EntityHitResult extends HitResult { public net.minecraft.world.entity.Entity getEntity() { throw new UnsupportedOperationException(); } }
