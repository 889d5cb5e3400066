// Stand-in for Minecraft's WeightedRandomList (net.minecraft.util.random): only the members the Polis mods call.
package net.minecraft.util.random;

import java.util.*;
import java.util.function.*;

public class WeightedRandomList<E> {
  public List<E> unwrap() { throw new UnsupportedOperationException(); }
  public Optional<E> getRandom(net.minecraft.util.RandomSource r) { throw new UnsupportedOperationException(); }
}
