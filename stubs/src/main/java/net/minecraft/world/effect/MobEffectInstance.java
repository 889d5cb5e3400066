// Stand-in for Minecraft's MobEffectInstance (net.minecraft.world.effect): only the members the Polis mods call.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Holder;

public class MobEffectInstance {
  public MobEffectInstance(Holder<MobEffect> e, int d, int a) {}
  public MobEffectInstance(Holder<MobEffect> e, int d, int a, boolean amb, boolean vis, boolean icon) {}
  public boolean is(Holder<MobEffect> e) { throw new UnsupportedOperationException(); }
}
