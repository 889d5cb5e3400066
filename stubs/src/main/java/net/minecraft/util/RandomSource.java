// Stand-in for Minecraft's RandomSource (net.minecraft.util): only the members the Polis mods call.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public interface RandomSource { double nextDouble(); long nextLong(); float nextFloat(); int nextInt(int b); }
