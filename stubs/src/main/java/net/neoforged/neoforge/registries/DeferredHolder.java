// Stand-in for NeoForge's DeferredHolder (net.neoforged.neoforge.registries): only the members the Polis mods call.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Supplier<T>, net.minecraft.core.Holder<R> {
  public T get() { throw new UnsupportedOperationException(); }
  public R value() { throw new UnsupportedOperationException(); }
  public Optional<net.minecraft.resources.ResourceKey<R>> unwrapKey() { throw new UnsupportedOperationException(); }
  public boolean is(net.minecraft.core.Holder<R> h) { throw new UnsupportedOperationException(); }
}
