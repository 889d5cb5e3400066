// Stand-in for NeoForge's ModConfigSpec: a tree of typed values with defaults and ranges, loaded at their defaults.
package net.neoforged.neoforge.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec implements net.neoforged.fml.config.IConfigSpec {
  private final Map<String, ConfigValue<?>> values;
  private boolean loaded;

  private ModConfigSpec(Map<String, ConfigValue<?>> values) {
    this.values = values;
    for (ConfigValue<?> value : values.values()) value.spec = this;
  }

  /** The value at a dotted path ("combat.logBlows"), as the config file names it; null when there is none. */
  @SuppressWarnings("unchecked")
  public <T> ConfigValue<T> getValue(String path) {
    return (ConfigValue<T>) values.get(path);
  }

  public boolean isLoaded() {
    return loaded;
  }


  /** Loads the config: every value back at its default, as a fresh file would give it. */
  public void load() {
    for (ConfigValue<?> value : values.values()) value.reset();
    loaded = true;
  }

  public void unload() {
    loaded = false;
  }

  public static class Builder {
    private final Deque<String> path = new ArrayDeque<>();
    private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

    public Builder() {}

    public Builder comment(String c) {
      // Comments are dropped here; NeoForge writes them above the value in the file.
      return this;
    }

    public Builder push(String p) {
      path.addLast(p);
      return this;
    }

    public Builder pop() {
      path.removeLast();
      return this;
    }

    public DoubleValue defineInRange(String p, double d, double a, double b) {
      return add(p, new DoubleValue(d, v -> v >= a && v <= b));
    }

    public IntValue defineInRange(String p, int d, int a, int b) {
      return add(p, new IntValue(d, v -> v >= a && v <= b));
    }

    public BooleanValue define(String p, boolean d) {
      return add(p, new BooleanValue(d));
    }

    public ConfigValue<String> define(String p, String d) {
      return add(p, new ConfigValue<>(d, v -> true));
    }

    private <V extends ConfigValue<?>> V add(String name, V value) {
      var full = new ArrayList<>(path);
      full.add(name);
      ConfigValue<?> named = value;
      named.path = String.join(".", full);
      values.put(named.path, named);
      return value;
    }

    public ModConfigSpec build() {
      return new ModConfigSpec(new LinkedHashMap<>(values));
    }
  }

  public static class ConfigValue<T> implements Supplier<T> {
    private final T defaultValue;
    private final Predicate<T> valid;
    private T value;
    private String path;
    private ModConfigSpec spec;

    ConfigValue(T defaultValue, Predicate<T> valid) {
      this.defaultValue = defaultValue;
      this.valid = valid;
      this.value = defaultValue;
    }

    public T get() {
      if (spec != null && !spec.loaded) throw new IllegalStateException("Config not loaded yet: " + path);
      return value;
    }




    /** Sets the value, as an edit of the file would; a value out of its range falls back to the default. */
    public void set(T v) {
      value = v != null && valid.test(v) ? v : defaultValue;
    }

    void reset() {
      value = defaultValue;
    }
  }

  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(double d, Predicate<Double> valid) {
      super(d, valid);
    }
  }

  public static class IntValue extends ConfigValue<Integer> {
    IntValue(int d, Predicate<Integer> valid) {
      super(d, valid);
    }
  }

  public static class BooleanValue extends ConfigValue<Boolean> {
    BooleanValue(boolean d) {
      super(d, v -> true);
    }
  }
}
