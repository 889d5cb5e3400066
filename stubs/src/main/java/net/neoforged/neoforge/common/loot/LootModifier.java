// Stand-in for NeoForge's LootModifier: a global loot modifier with its conditions, decoded from its data file.
package net.neoforged.neoforge.common.loot;

import java.util.List;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
  /** The stand-in knows no loot condition types, so a modifier's conditions must be empty. */
  private static final Codec<LootItemCondition[]> CONDITIONS = Codec.STRING
      .<LootItemCondition>comapFlatMap(type -> DataResult.error(() -> "Unknown loot condition: " + type), c -> "")
      .listOf()
      .comapFlatMap(list -> DataResult.success(list.toArray(new LootItemCondition[0])), List::of);

  protected final LootItemCondition[] conditions;

  protected LootModifier(LootItemCondition[] c) {
    this.conditions = c;
  }

  protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> i) {
    return i.group(CONDITIONS.fieldOf("conditions").forGetter(m -> m.conditions));
  }

  /** The change, when the roll passes every condition. */
  @Override
  public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
    for (LootItemCondition condition : conditions) {
      if (!condition.test(context)) return loot;
    }
    return doApply(loot, context);
  }

  protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> l, LootContext c);
}
