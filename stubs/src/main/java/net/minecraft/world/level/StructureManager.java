// Stand-in for Minecraft's StructureManager (net.minecraft.world.level): only the members the Polis mods call.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public class StructureManager {}
