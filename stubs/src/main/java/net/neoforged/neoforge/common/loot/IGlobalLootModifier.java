// Stand-in for NeoForge's IGlobalLootModifier: a change made to every loot roll, with the codec it is read by.
package net.neoforged.neoforge.common.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface IGlobalLootModifier {
  ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context);

  com.mojang.serialization.MapCodec<? extends IGlobalLootModifier> codec();
}
