// Stand-in for Minecraft's Direction (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public enum Direction { NORTH }
