// Stand-in for NeoForge's DeferredHolder: a holder of an entry a DeferredRegister creates at registration.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T>, Holder<R> {
  private final ResourceKey<R> key;

  DeferredHolder(ResourceKey<R> key) {
    this.key = key;
  }

  /**
   * Looks the entry up again on each call, whereas NeoForge's DeferredHolder binds the holder once
   * and keeps it.
   */
  @SuppressWarnings("unchecked")
  private Holder.Reference<R> reference() {
    return BuiltInRegistries.registry(ResourceKey.<R>createRegistryKey(key.registry())).holder(key.location());
  }

  @SuppressWarnings("unchecked")
  public T get() {
    return (T) reference().value();
  }

  public R value() {
    return reference().value();
  }

  public ResourceLocation getId() {
    return key.location();
  }

  public Optional<ResourceKey<R>> unwrapKey() {
    return Optional.of(key);
  }

  public boolean is(Holder<R> h) {
    return h.unwrapKey().map(key::equals).orElse(false);
  }

  @Override
  public <A> A getData(net.neoforged.neoforge.registries.datamaps.DataMapType<R, A> type) {
    return reference().getData(type);
  }

  @Override
  public boolean is(net.minecraft.tags.TagKey<R> tag) {
    return reference().is(tag);
  }
}
