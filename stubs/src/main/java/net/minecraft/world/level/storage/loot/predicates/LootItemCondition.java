// Stand-in for Minecraft's LootItemCondition (net.minecraft.world.level.storage.loot.predicates): only the members the Polis mods call.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.*;
import java.util.function.*;

public interface LootItemCondition {}
