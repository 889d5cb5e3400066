// Stand-in for Minecraft's Weight (net.minecraft.util.random): only the members the Polis mods call.
package net.minecraft.util.random;

import java.util.*;
import java.util.function.*;

public class Weight { public int asInt() { throw new UnsupportedOperationException(); } }
