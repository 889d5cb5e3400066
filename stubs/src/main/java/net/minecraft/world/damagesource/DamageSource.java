// Stand-in for Minecraft's DamageSource (net.minecraft.world.damagesource): only the members the Polis mods call.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public class DamageSource {
  public boolean is(net.minecraft.tags.TagKey<DamageType> t) { throw new UnsupportedOperationException(); }
  public boolean is(net.minecraft.resources.ResourceKey<DamageType> k) { throw new UnsupportedOperationException(); }
  public net.minecraft.world.entity.Entity getDirectEntity() { throw new UnsupportedOperationException(); }
  public net.minecraft.world.entity.Entity getEntity() { throw new UnsupportedOperationException(); }
  public String getMsgId() { throw new UnsupportedOperationException(); }
}
