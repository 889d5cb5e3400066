// Stand-in for Minecraft's AttributeInstance (net.minecraft.world.entity.ai.attributes): only the members the Polis mods call.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class AttributeInstance {
  public void addOrUpdateTransientModifier(AttributeModifier m) { throw new UnsupportedOperationException(); }
  public void addTransientModifier(AttributeModifier m) { throw new UnsupportedOperationException(); }
  public boolean removeModifier(net.minecraft.resources.ResourceLocation id) { throw new UnsupportedOperationException(); }
}
