// Stand-in for Minecraft's NonNullList: a list that holds no nulls, growable or of a fixed size filled with a default.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
  private final List<E> list;

  private NonNullList(List<E> list) {
    this.list = list;
  }

  public static <E> NonNullList<E> create() {
    return new NonNullList<>(new ArrayList<>());
  }

  public static <E> NonNullList<E> withSize(int n, E e) {
    return new NonNullList<>(new ArrayList<>(Collections.nCopies(n, Objects.requireNonNull(e))));
  }

  public E get(int i) {
    return list.get(i);
  }

  public int size() {
    return list.size();
  }

  public E set(int i, E e) {
    return list.set(i, Objects.requireNonNull(e));
  }

  public void add(int i, E e) {
    list.add(i, Objects.requireNonNull(e));
  }
}
