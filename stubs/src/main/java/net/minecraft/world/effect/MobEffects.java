// Stand-in for Minecraft's MobEffects (net.minecraft.world.effect): only the members the Polis mods call.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public class MobEffects { public static final net.minecraft.core.Holder<MobEffect> MOVEMENT_SLOWDOWN = null; }
