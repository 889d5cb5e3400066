// Stand-in for Minecraft's WeightedRandomList: entries picked at random by their weights.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class WeightedRandomList<E extends WeightedEntry> {
  private final List<E> items;
  private final int totalWeight;

  private WeightedRandomList(List<E> items) {
    this.items = List.copyOf(items);
    // Sums as int with no range check, where Minecraft's total weight throws once the weights pass
    // the int range.
    this.totalWeight = this.items.stream().mapToInt(e -> e.getWeight().asInt()).sum();
  }

  @SafeVarargs
  public static <E extends WeightedEntry> WeightedRandomList<E> create(E... items) {
    return new WeightedRandomList<>(List.of(items));
  }

  public static <E extends WeightedEntry> WeightedRandomList<E> create(List<E> items) {
    return new WeightedRandomList<>(items);
  }

  public List<E> unwrap() {
    return items;
  }

  public Optional<E> getRandom(RandomSource r) {
    if (totalWeight <= 0) return Optional.empty();
    int roll = r.nextInt(totalWeight);
    for (E e : items) {
      roll -= e.getWeight().asInt();
      if (roll < 0) return Optional.of(e);
    }
    return Optional.empty();
  }
}
