package net.lordedex.arms.legend;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.lordedex.api.PolisApi;

/**
 * A commission weapon's recipe: a normal shaped recipe whose result names the weapon it forges, and which
 * only crafts on the server while that weapon's commission is open.
 */
public final class CommissionRecipe extends ShapedRecipe {

  /**
   * Decoding reuses the shaped recipe format and wraps the result. Encoding needs no conversion
   * because a CommissionRecipe already is a ShapedRecipe.
   */
  public static final MapCodec<CommissionRecipe> CODEC =
      ShapedRecipe.Serializer.CODEC.xmap(CommissionRecipe::new, r -> r);
  public static final StreamCodec<RegistryFriendlyByteBuf, CommissionRecipe> STREAM_CODEC =
      ShapedRecipe.Serializer.STREAM_CODEC.map(CommissionRecipe::new, r -> r);

  /**
   * Copies group, category, pattern, result and notification flag, so the shape and output match
   * exactly what the shaped codec decoded.
   */
  public CommissionRecipe(ShapedRecipe shaped) {
    super(shaped.getGroup(), shaped.category(), shaped.pattern, shaped.getResultItem(null),
        shaped.showNotification());
  }

  /** The registry id of the weapon this recipe makes. */
  public String weapon() {
    // The result item's registry key in namespace:path form, the same form as Legend.itemId().
    return BuiltInRegistries.ITEM.getKey(getResultItem(null).getItem()).toString();
  }

  /**
   * Whether this recipe matches now. On the client the shape alone decides; on the server the craft
   * also needs the weapon's commission to be open.
   */
  @Override
  public boolean matches(CraftingInput input, Level level) {
    // The shape is tested first, so the commission lookup runs only for a grid that already fits.
    return super.matches(input, level)
        && (level.isClientSide() || PolisApi.records().namedArmCommissionOpen(weapon()));
  }

  @Override
  public RecipeSerializer<?> getSerializer() {
    return Legends.COMMISSION.get();
  }

  public static final class Serializer implements RecipeSerializer<CommissionRecipe> {
    @Override
    public MapCodec<CommissionRecipe> codec() {
      return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, CommissionRecipe> streamCodec() {
      return STREAM_CODEC;
    }
  }
}
