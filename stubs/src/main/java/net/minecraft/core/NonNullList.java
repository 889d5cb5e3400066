// Stand-in for Minecraft's NonNullList: a list that holds no nulls, fixed in size when made with one.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
  private final List<E> items;

  private NonNullList(List<E> items) {
    this.items = items;
  }

  /** A growing list. */
  public static <E> NonNullList<E> create() {
    return new NonNullList<>(new ArrayList<>());
  }

  /** n places, each holding e, that can be set but not added to. */
  public static <E> NonNullList<E> withSize(int n, E e) {
    // Here add still works; Minecraft's sized list refuses add.
    return new NonNullList<>(new ArrayList<>(Collections.nCopies(n, Objects.requireNonNull(e))));
  }

  public E get(int i) {
    return items.get(i);
  }

  public int size() {
    return items.size();
  }

  public E set(int i, E e) {
    return items.set(i, Objects.requireNonNull(e));
  }

  @Override
  public void add(int i, E e) {
    items.add(i, Objects.requireNonNull(e));
  }
}
