// Stand-in for NeoForge's LootModifier (net.neoforged.neoforge.common.loot): only the members the Polis mods call.
package net.neoforged.neoforge.common.loot;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.datafixers.Products;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
  protected LootModifier(LootItemCondition[] c) {}
  protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> i) { throw new UnsupportedOperationException(); }
  protected abstract it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> doApply(it.unimi.dsi.fastutil.objects.ObjectArrayList<net.minecraft.world.item.ItemStack> l, net.minecraft.world.level.storage.loot.LootContext c);
}
