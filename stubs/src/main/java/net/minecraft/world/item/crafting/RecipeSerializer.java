// Stand-in for Minecraft's RecipeSerializer: how a kind of recipe is read from its data file, and the vanilla kinds.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
  RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = register("crafting_shaped", new ShapedRecipe.Serializer());

  com.mojang.serialization.MapCodec<T> codec();
  net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec();

  private static <S extends RecipeSerializer<?>> S register(String name, S serializer) {
    net.minecraft.core.registries.BuiltInRegistries.registry(net.minecraft.core.registries.Registries.RECIPE_SERIALIZER)
        .register(net.minecraft.resources.ResourceLocation.withDefaultNamespace(name), serializer);
    return serializer;
  }
}
