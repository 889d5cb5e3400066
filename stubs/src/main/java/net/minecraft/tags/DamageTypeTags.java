// Stand-in for Minecraft's DamageTypeTags (net.minecraft.tags): only the members the Polis mods call.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;

public interface DamageTypeTags { TagKey<net.minecraft.world.damagesource.DamageType> BYPASSES_ARMOR = null; }
