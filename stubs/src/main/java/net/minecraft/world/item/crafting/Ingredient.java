// Stand-in for Minecraft's Ingredient: the items (named, or by tag) one place of a recipe takes; read as {"item"}, {"tag"} or a list of them.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
  /** Takes only an empty place. */
  public static final Ingredient EMPTY = new Ingredient(List.of(), List.of());

  public static final Codec<Ingredient> CODEC = new Codec<>() {
    @Override
    public DataResult<Ingredient> parse(JsonElement json) {
      var items = new java.util.ArrayList<Item>();
      var tags = new java.util.ArrayList<TagKey<Item>>();
      for (JsonElement one : json != null && json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
        if (one == null || !one.isJsonObject()) return DataResult.error(() -> "not an ingredient: " + one);
        JsonObject value = one.getAsJsonObject();
        if (value.has("tag")) {
          // A malformed tag id or a non-string "tag" throws here, where Minecraft's codec gives an
          // error result.
          tags.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(value.get("tag").getAsString())));
          continue;
        }
        // Any object without "tag" is read as an "item" one here, so custom ingredient types,
        // which NeoForge reads, fail to parse.
        DataResult<Item> item = BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").parse(value);
        if (item.error().isPresent()) return item.map(i -> null);
        items.add(item.getOrThrow());
      }
      if (items.isEmpty() && tags.isEmpty()) return DataResult.error(() -> "an ingredient takes something");
      return DataResult.success(new Ingredient(items, tags));
    }

    @Override
    public DataResult<JsonElement> encodeStart(Ingredient ingredient) {
      var all = new JsonArray();
      for (Item item : ingredient.items) {
        var value = new JsonObject();
        value.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
        all.add(value);
      }
      for (TagKey<Item> tag : ingredient.tags) {
        var value = new JsonObject();
        value.addProperty("tag", tag.location().toString());
        all.add(value);
      }
      return DataResult.success(all.size() == 1 ? all.get(0) : all);
    }
  };

  private final List<Item> items;
  private final List<TagKey<Item>> tags;

  private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
    this.items = List.copyOf(items);
    this.tags = List.copyOf(tags);
  }

  public boolean isEmpty() {
    return items.isEmpty() && tags.isEmpty();
  }

  @Override
  public boolean test(ItemStack stack) {
    if (isEmpty()) return stack.isEmpty();
    return !stack.isEmpty() && (items.contains(stack.getItem()) || tags.stream().anyMatch(stack::is));
  }
}
