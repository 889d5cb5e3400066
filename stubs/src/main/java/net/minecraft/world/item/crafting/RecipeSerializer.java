// Stand-in for Minecraft's RecipeSerializer (net.minecraft.world.item.crafting): only the members the Polis mods call.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public interface RecipeSerializer<T extends Recipe<?>> {
  com.mojang.serialization.MapCodec<T> codec();
  net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec();
}
