// Stand-in for Minecraft's WeightedEntry: something a weighted list holds.
package net.minecraft.util.random;

public interface WeightedEntry {
  Weight getWeight();
}
