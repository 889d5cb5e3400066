// Stand-in for Minecraft's RenderShape (net.minecraft.world.level.block): only the members the Polis mods call.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public enum RenderShape { MODEL }
