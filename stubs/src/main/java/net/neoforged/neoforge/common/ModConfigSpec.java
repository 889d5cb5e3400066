// Stand-in for NeoForge's ModConfigSpec (net.neoforged.neoforge.common): only the members the Polis mods call.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec implements net.neoforged.fml.config.IConfigSpec {
  public boolean isLoaded() { throw new UnsupportedOperationException(); }
  public static class Builder {
    public Builder() {}
    public Builder comment(String c) { throw new UnsupportedOperationException(); }
    public Builder push(String p) { throw new UnsupportedOperationException(); }
    public Builder pop() { throw new UnsupportedOperationException(); }
    public DoubleValue defineInRange(String p, double d, double a, double b) { throw new UnsupportedOperationException(); }
    public IntValue defineInRange(String p, int d, int a, int b) { throw new UnsupportedOperationException(); }
    public BooleanValue define(String p, boolean d) { throw new UnsupportedOperationException(); }
    public ModConfigSpec build() { throw new UnsupportedOperationException(); }
  }
  public static class ConfigValue<T> implements Supplier<T> { public T get() { throw new UnsupportedOperationException(); } }
  public static class DoubleValue extends ConfigValue<Double> {}
  public static class IntValue extends ConfigValue<Integer> {}
  public static class BooleanValue extends ConfigValue<Boolean> {}
}
