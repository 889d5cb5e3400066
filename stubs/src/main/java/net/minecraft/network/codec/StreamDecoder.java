// Stand-in for Minecraft's StreamDecoder (net.minecraft.network.codec): only the members the Polis mods call.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;

public interface StreamDecoder<I, T> { T decode(I buf); }
