// Stand-in for NeoForge's IGlobalLootModifier (net.neoforged.neoforge.common.loot): only the members the Polis mods call.
package net.neoforged.neoforge.common.loot;

import java.util.*;
import java.util.function.*;

public interface IGlobalLootModifier { com.mojang.serialization.MapCodec<? extends IGlobalLootModifier> codec(); }
