// Stand-in for Minecraft's ShapedRecipePattern: rows of symbols and the ingredient each symbol stands for; it matches a grid anywhere, or mirrored.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class ShapedRecipePattern {
  private static final Codec<Character> SYMBOL = Codec.STRING.comapFlatMap(s -> s.length() == 1 && !s.equals(" ")
      ? DataResult.success(s.charAt(0)) : DataResult.error(() -> "a key is one symbol other than space: \"" + s + "\""), String::valueOf);

  /** The "key" and "pattern" fields of a shaped recipe. */
  public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
      Codec.unboundedMap(SYMBOL, Ingredient.CODEC).fieldOf("key").forGetter(p -> p.key),
      Codec.STRING.listOf().fieldOf("pattern").forGetter(p -> p.rows)
  ).apply(i, ShapedRecipePattern::new));

  private final Map<Character, Ingredient> key;
  private final List<String> rows;

  /** Every row as wide as the first, every symbol keyed (a space is an empty place), every key used. */
  public ShapedRecipePattern(Map<Character, Ingredient> key, List<String> rows) {
    // There is no size limit here, while Minecraft allows at most three rows of three.
    if (rows.isEmpty() || rows.get(0).isEmpty()) throw new IllegalArgumentException("the pattern is empty");
    for (String row : rows) {
      if (row.length() != rows.get(0).length()) throw new IllegalArgumentException("the pattern's rows differ in width");
      for (char c : row.toCharArray()) if (c != ' ' && !key.containsKey(c)) throw new IllegalArgumentException("symbol '" + c + "' has no key");
    }
    for (char c : key.keySet()) if (rows.stream().noneMatch(r -> r.indexOf(c) >= 0)) throw new IllegalArgumentException("key '" + c + "' is unused");
    this.key = Map.copyOf(key);
    // Rows keep their edge spaces, while Minecraft trims empty edge rows and columns from the
    // pattern.
    this.rows = List.copyOf(rows);
  }

  public int width() {
    return rows.get(0).length();
  }

  public int height() {
    return rows.size();
  }

  /** Whether the pattern, set at some place in the grid and mirrored or not, takes every place of it. */
  public boolean matches(CraftingInput input) {
    for (int dx = 0; dx + width() <= input.width(); dx++) {
      for (int dy = 0; dy + height() <= input.height(); dy++) {
        if (matches(input, dx, dy, false) || matches(input, dx, dy, true)) return true;
      }
    }
    return false;
  }

  private boolean matches(CraftingInput input, int dx, int dy, boolean mirrored) {
    for (int x = 0; x < input.width(); x++) {
      for (int y = 0; y < input.height(); y++) {
        int px = x - dx, py = y - dy;
        Ingredient wanted = Ingredient.EMPTY;
        if (px >= 0 && py >= 0 && px < width() && py < height()) {
          char c = rows.get(py).charAt(mirrored ? width() - 1 - px : px);
          if (c != ' ') wanted = key.get(c);
        }
        if (!wanted.test(input.getItem(x, y))) return false;
      }
    }
    return true;
  }
}
