// Stand-in for Minecraft's MobEffectCategory (net.minecraft.world.effect): only the members the Polis mods call.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public enum MobEffectCategory { HARMFUL }
