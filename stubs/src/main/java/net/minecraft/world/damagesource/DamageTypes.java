// Stand-in for Minecraft's DamageTypes (net.minecraft.world.damagesource): only the members the Polis mods call.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;

public interface DamageTypes { ResourceKey<DamageType> PLAYER_ATTACK = null, MOB_ATTACK = null, MOB_ATTACK_NO_AGGRO = null; }
