// Stand-in for Minecraft's DamageTypeTags: the vanilla damage-type tags the mods read.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypeTags { TagKey<net.minecraft.world.damagesource.DamageType> BYPASSES_ARMOR = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("bypasses_armor")); }
