// Stand-in for Minecraft's DataComponentMap: a set of typed component values.
package net.minecraft.core.component;

public interface DataComponentMap {
  <T> T getOrDefault(DataComponentType<? extends T> t, T d);
}
