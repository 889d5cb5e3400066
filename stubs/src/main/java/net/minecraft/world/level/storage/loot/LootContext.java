// Stand-in for Minecraft's LootContext (net.minecraft.world.level.storage.loot): only the members the Polis mods call.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;

public class LootContext { public net.minecraft.resources.ResourceLocation getQueriedLootTableId() { throw new UnsupportedOperationException(); }
public net.minecraft.util.RandomSource getRandom() { throw new UnsupportedOperationException(); } }
