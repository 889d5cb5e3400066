// Stand-in for NeoForge's DeferredRegister: entries named at class load, created when the registry's RegisterEvent is posted.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registry;
  private final String namespace;
  private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

  protected DeferredRegister(ResourceKey<? extends Registry<T>> registry, String namespace) {
    this.registry = registry;
    this.namespace = namespace;
    BuiltInRegistries.registry(registry);
  }

  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> k, String ns) {
    return new DeferredRegister<>(k, ns);
  }

  public static Items createItems(String ns) {
    return new Items(ns);
  }

  public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> k, String ns) {
    return new DataComponents(k, ns);
  }

  public ResourceKey<? extends Registry<T>> getRegistryKey() {
    return registry;
  }

  public <I extends T> DeferredHolder<T, I> register(String n, Supplier<? extends I> s) {
    var id = ResourceLocation.fromNamespaceAndPath(namespace, n);
    // A name given twice silently replaces the earlier supplier here, whereas NeoForge's
    // DeferredRegister throws on a duplicate name.
    entries.put(id, s);
    return new DeferredHolder<>(ResourceKey.create(registry, id));
  }

  /** Creates the entries when their registry's RegisterEvent comes. */
  public void register(net.neoforged.bus.api.IEventBus b) {
    // Each call adds another listener, so the entries would be created once per call, whereas
    // NeoForge's DeferredRegister throws when it is registered to a bus a second time.
    b.addListener(RegisterEvent.class, event -> {
      if (!event.getRegistryKey().equals(registry)) return;
      var target = BuiltInRegistries.registry(registry);
      entries.forEach((id, value) -> target.register(id, value.get()));
    });
  }

  public static class Items extends DeferredRegister<Item> {
    Items(String ns) {
      super(Registries.ITEM, ns);
    }

    @Override
    public <I extends Item> DeferredItem<I> register(String n, Supplier<? extends I> s) {
      var id = ResourceLocation.fromNamespaceAndPath(namespace(), n);
      entries().put(id, s);
      return new DeferredItem<>(ResourceKey.create(Registries.ITEM, id));
    }

    public <I extends Item> DeferredItem<I> registerItem(String n, Function<Item.Properties, ? extends I> f, Item.Properties p) {
      return register(n, () -> f.apply(p));
    }
  }

  public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
    DataComponents(ResourceKey<Registry<DataComponentType<?>>> k, String ns) {
      super(k, ns);
    }

    public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String n, UnaryOperator<DataComponentType.Builder<D>> b) {
      return register(n, () -> b.apply(DataComponentType.builder()).build());
    }
  }

  String namespace() {
    return namespace;
  }

  Map<ResourceLocation, Supplier<? extends T>> entries() {
    return entries;
  }
}
