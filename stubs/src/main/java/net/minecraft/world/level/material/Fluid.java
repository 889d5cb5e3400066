// Stand-in for Minecraft's Fluid (net.minecraft.world.level.material): only the members the Polis mods call.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public abstract class Fluid {}
