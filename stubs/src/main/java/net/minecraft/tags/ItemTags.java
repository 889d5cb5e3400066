// Stand-in for Minecraft's ItemTags: the vanilla item tags the mods read.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class ItemTags {
  public static final TagKey<net.minecraft.world.item.Item> SWORDS = of("swords"), AXES = of("axes"), PICKAXES = of("pickaxes"), SHOVELS = of("shovels"), HOES = of("hoes");

  private static TagKey<net.minecraft.world.item.Item> of(String name) {
    return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
  }
}
