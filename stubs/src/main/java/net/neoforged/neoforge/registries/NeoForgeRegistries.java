// Stand-in for NeoForge's NeoForgeRegistries (net.neoforged.neoforge.registries): only the members the Polis mods call.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

public class NeoForgeRegistries { public static final class Keys { public static final net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<com.mojang.serialization.MapCodec<? extends net.neoforged.neoforge.common.loot.IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = null; } }
