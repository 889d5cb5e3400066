// Stand-in for Better Combat's Publisher: the listeners of one of its events, each told in turn when it fires.
package net.bettercombat.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class Publisher<T> {
  private final List<T> listeners = new CopyOnWriteArrayList<>();

  public void register(T listener) {
    listeners.add(listener);
  }

  /** Fires the event: each listener, in the order registered, is told. */
  public void invoke(Consumer<T> tell) {
    listeners.forEach(tell);
  }
}
