// Stand-in for Minecraft's LevelReader (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface LevelReader extends BlockGetter {}
