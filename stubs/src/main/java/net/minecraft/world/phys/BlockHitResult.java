// Stand-in for Minecraft's BlockHitResult (net.minecraft.world.phys): only the members the Polis mods call.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class BlockHitResult extends HitResult {}
