// Stand-in for NeoForge's DeferredRegister (net.neoforged.neoforge.registries): only the members the Polis mods call.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;

public class DeferredRegister<T> {
  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> k, String ns) { throw new UnsupportedOperationException(); }
  public static Items createItems(String ns) { throw new UnsupportedOperationException(); }
  public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> k, String ns) { throw new UnsupportedOperationException(); }
  public <I extends T> DeferredHolder<T, I> register(String n, Supplier<? extends I> s) { throw new UnsupportedOperationException(); }
  public void register(net.neoforged.bus.api.IEventBus b) { throw new UnsupportedOperationException(); }
  public static class Items extends DeferredRegister<Item> {
    public <I extends Item> DeferredItem<I> register(String n, Supplier<? extends I> s) { throw new UnsupportedOperationException(); }
    public <I extends Item> DeferredItem<I> registerItem(String n, Function<Item.Properties, ? extends I> f, Item.Properties p) { throw new UnsupportedOperationException(); }
  }
  public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
    public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String n, UnaryOperator<DataComponentType.Builder<D>> b) { throw new UnsupportedOperationException(); }
  }
}
