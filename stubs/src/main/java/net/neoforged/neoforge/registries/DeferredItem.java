// Stand-in for NeoForge's DeferredItem (net.neoforged.neoforge.registries): only the members the Polis mods call.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

public class DeferredItem<T extends net.minecraft.world.item.Item> extends DeferredHolder<net.minecraft.world.item.Item, T> implements net.minecraft.world.level.ItemLike {}
