// Stand-in for Minecraft's NonNullList (net.minecraft.core): only the members the Polis mods call.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class NonNullList<E> extends AbstractList<E> {
  public static <E> NonNullList<E> withSize(int n, E e) { throw new UnsupportedOperationException(); }
  public E get(int i) { throw new UnsupportedOperationException(); }
  public int size() { throw new UnsupportedOperationException(); }
  public E set(int i, E e) { throw new UnsupportedOperationException(); }
}
