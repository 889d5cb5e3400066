// Stand-in for NeoForge's ItemAbility: a named thing an item can do, such as blocking with a shield.
package net.neoforged.neoforge.common;

public final class ItemAbility {
  private final String name;

  ItemAbility(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
