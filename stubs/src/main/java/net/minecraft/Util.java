// Stand-in for Minecraft's Util (net.minecraft): only the members the Polis mods call.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class Util { public static long getMillis() { throw new UnsupportedOperationException(); } }
