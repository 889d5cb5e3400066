// Stand-in for Minecraft's Holder (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface Holder<T> {
  T value();
  Optional<net.minecraft.resources.ResourceKey<T>> unwrapKey();
  boolean is(Holder<T> h);
  default <A> A getData(net.neoforged.neoforge.registries.datamaps.DataMapType<T, A> type) { throw new UnsupportedOperationException(); }
  class Reference<T> implements Holder<T> {
    public T value() { throw new UnsupportedOperationException(); }
    public Optional<net.minecraft.resources.ResourceKey<T>> unwrapKey() { throw new UnsupportedOperationException(); }
    public boolean is(Holder<T> h) { throw new UnsupportedOperationException(); }
  }
}
