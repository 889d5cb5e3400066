// Stand-in for Minecraft's DamageSources (net.minecraft.world.damagesource): only the members the Polis mods call.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public class DamageSources { public DamageSource playerAttack(net.minecraft.world.entity.player.Player p) { throw new UnsupportedOperationException(); } }
