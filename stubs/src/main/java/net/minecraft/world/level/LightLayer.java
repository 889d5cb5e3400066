// Stand-in for Minecraft's LightLayer (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public enum LightLayer { SKY, BLOCK }
