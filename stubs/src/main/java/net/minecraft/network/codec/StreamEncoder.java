// Stand-in for Minecraft's StreamEncoder (net.minecraft.network.codec): only the members the Polis mods call.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;

public interface StreamEncoder<O, T> { void encode(O buf, T value); }
