// Stand-in for Minecraft's MobEffectInstance: an effect on a body, for a number of ticks, at a level.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
  private final Holder<MobEffect> effect;
  private int duration;
  private final int amplifier;

  public MobEffectInstance(Holder<MobEffect> e, int d, int a) {
    this(e, d, a, false, true, true);
  }

  /** How it shows (ambient, particles, icon) is the client's to draw, and not kept here. */
  public MobEffectInstance(Holder<MobEffect> e, int d, int a, boolean amb, boolean vis, boolean icon) {
    effect = e;
    duration = d;
    amplifier = a;
  }

  public boolean is(Holder<MobEffect> e) {
    return e.value() == effect.value();
  }

  public Holder<MobEffect> getEffect() {
    return effect;
  }

  public int getDuration() {
    return duration;
  }

  public int getAmplifier() {
    return amplifier;
  }

  /** Counts one tick down; false once the effect has run out. */
  public boolean tick() {
    return --duration > 0;
  }
}
