package net.lordedex.arms.make;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Grades the pieces that came out of a box or off a mob.
 *
 * <p>Every piece in the loot that carries no stamp yet is stamped as found, using the loot
 * context's random source. Drops from block loot tables are left untouched.</p>
 */
public final class FoundLoot extends LootModifier {
    public static final MapCodec<FoundLoot> CODEC =
        RecordCodecBuilder.mapCodec(i -> codecStart(i).apply(i, FoundLoot::new));

    private static final String BLOCKS = "blocks/";

    public FoundLoot(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        var table = context.getQueriedLootTableId();
        // Block loot table paths start with "blocks/", so broken blocks never get a found grade. A
        // context with no queried table is still graded.
        if (table != null && table.getPath().startsWith(BLOCKS)) return loot;
        for (var stack : loot) {
            // A piece that already has a stamp keeps it, so a made piece or one graded earlier is
            // never rolled again.
            if (Stamps.makeOf(stack) != null) continue;
            Stamps.found(stack, context.getRandom());
        }
        return loot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
