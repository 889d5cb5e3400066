// Stand-in for Minecraft's ShapedRecipe: a crafting recipe of a pattern and a result, read from its data file.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe implements CraftingRecipe {
  public final ShapedRecipePattern pattern;
  private final String group;
  private final CraftingBookCategory category;
  private final ItemStack result;
  private final boolean showNotification;

  public ShapedRecipe(String g, CraftingBookCategory c, ShapedRecipePattern p, ItemStack r, boolean n) {
    this.group = g;
    this.category = c;
    this.pattern = p;
    this.result = r;
    this.showNotification = n;
  }

  public String getGroup() {
    return group;
  }

  public CraftingBookCategory category() {
    return category;
  }

  public boolean showNotification() {
    return showNotification;
  }

  public ItemStack getResultItem(net.minecraft.core.HolderLookup.Provider r) {
    return result;
  }

  public boolean matches(CraftingInput i, net.minecraft.world.level.Level l) {
    return pattern.matches(i);
  }

  public ItemStack assemble(CraftingInput i, net.minecraft.core.HolderLookup.Provider r) {
    return result.copy();
  }

  public boolean canCraftInDimensions(int w, int h) {
    return w >= pattern.width() && h >= pattern.height();
  }

  public RecipeSerializer<?> getSerializer() {
    return RecipeSerializer.SHAPED_RECIPE;
  }

  public static class Serializer implements RecipeSerializer<ShapedRecipe> {
    /** group, category, the pattern's key and rows, result and show_notification, as a shaped recipe file gives them. */
    public static final MapCodec<ShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
        Codec.STRING.optionalFieldOf("group", "").forGetter(ShapedRecipe::getGroup),
        CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(ShapedRecipe::category),
        ShapedRecipePattern.MAP_CODEC.forGetter(r -> r.pattern),
        ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result),
        Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(ShapedRecipe::showNotification)
    ).apply(i, ShapedRecipe::new));
    /** Recipes are not sent to a client in this process. */
    public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = net.minecraft.network.codec.StreamCodec.of((buf, r) -> { throw new UnsupportedOperationException(); }, buf -> { throw new UnsupportedOperationException(); });

    public MapCodec<ShapedRecipe> codec() {
      return CODEC;
    }

    /**
     * streamCodec and STREAM_CODEC throw here, whereas Minecraft's write and read shaped recipes
     * so they can be sent to clients.
     */
    public net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() { throw new UnsupportedOperationException(); }
  }
}
