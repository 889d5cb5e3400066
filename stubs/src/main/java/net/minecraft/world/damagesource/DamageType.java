// Stand-in for Minecraft's DamageType (net.minecraft.world.damagesource): only the members the Polis mods call.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public record DamageType(String msgId) {}
