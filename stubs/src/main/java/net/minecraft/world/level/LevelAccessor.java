// Stand-in for Minecraft's LevelAccessor (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface LevelAccessor extends LevelReader {}
