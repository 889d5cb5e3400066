package net.lordedex.arms.legend;

import java.util.ArrayList;
import java.util.List;

import net.lordedex.arms.rule.WeaponKind;

/**
 * The named arms: for each weapon its combat figures, durability, parry window, wear, the number of
 * parts it comes in, and the triggers that issue it.
 */
public enum Legend {

  /**
   * Arguments in order: id, kind, damage, speed, durability, parry ms, hyper, wearHeld, wearEvery,
   * parts, triggers. Damage and speed are net values; LegendItem takes off 1.0 and 4.0, so 9.1 and
   * 1.3 become modifiers of 8.1 and -2.7.
   */
  ABYSS("abyss", WeaponKind.SWORD, 9.1, 1.3, 1600, 0, true, 0, 0, 1,
      List.of("kill:remnants:hollow_sovereign", "kill:remnant_bosses:hollow_sovereign")),

  /**
   * issuedBy finds this weapon only through the exact string "commission".
   */
  DAWNS_REFLECTION("dawns_reflection", WeaponKind.SWORD, 6.6, 1.8, 1200, 75, false, 3, 0, 1,
      List.of("commission")),

  NEEDLE_OF_THE_SILENT("needle_of_the_silent", WeaponKind.SWORD, 5.6, 2.1, 1200, -75, false, 0, 0, 1,
      List.of("kill:remnants:umbrakar", "kill:remnant_bosses:umbrakar")),

  /**
   * Two parts, numbered by Serial.part. wearEvery 1 costs one extra durability on every strike
   * delivered.
   */
  TWINS_OF_TALMORA("twins_of_talmora", WeaponKind.SWORD, 6.2, 1.9, 900, 0, false, 0, 1, 2,
      List.of("rift:undertow")),

  HULL_ESTOC("hull_estoc", WeaponKind.SWORD, 8.4, 1.4, 1500, 0, false, 3, 0, 1,
      List.of("rift:unmade")),

  MOONLIGHT("moonlight", WeaponKind.DAGGER, 5.4, 2.0, 1100, 50, false, 0, 0, 1,
      List.of("kill:remnants:kotsukage", "kill:remnant_bosses:kotsukage")),

  NIGHTFALL("nightfall", WeaponKind.HEAVY, 10.9, 0.8, 2000, 0, true, 0, 0, 1,
      List.of("kill:remnants:ossukage", "kill:remnant_bosses:ossukage",
          "kill:remnant_bosses:remnant_ossukage")),

  GATEWARDEN("gatewarden", WeaponKind.HEAVY, 11.0, 0.78, 2200, 0, true, 0, 0, 1,
      List.of("kill:mowziesmobs:ferrous_wroughtnaut")),

  FIRST_LIGHT("first_light", WeaponKind.DAGGER, 5.5, 1.95, 1000, 50, false, 0, 0, 1,
      List.of("heart"));

  private final String id;
  private final WeaponKind kind;
  private final double damage;
  private final double speed;
  private final int durability;
  /** Parry window in milliseconds. */
  private final int parryMillis;
  private final boolean hyper;
  /** Extra durability spent when a strike is stopped, and on every strike delivered. */
  private final int wearHeld;
  private final int wearEvery;
  private final int parts;
  private final List<String> triggers;

  Legend(String id, WeaponKind kind, double damage, double speed, int durability, int parryMillis,
      boolean hyper, int wearHeld, int wearEvery, int parts, List<String> triggers) {
    this.id = id;
    this.kind = kind;
    this.damage = damage;
    this.speed = speed;
    this.durability = durability;
    this.parryMillis = parryMillis;
    this.hyper = hyper;
    this.wearHeld = wearHeld;
    this.wearEvery = wearEvery;
    this.parts = parts;
    this.triggers = triggers;
  }

  public String id() {
    return id;
  }

  /** The item's registry id. */
  public String itemId() {
    // Prefixes the namespace, so "abyss" becomes "polis_arms:abyss".
    return "polis_arms:" + id;
  }

  public WeaponKind kind() {
    return kind;
  }

  public double damage() {
    return damage;
  }

  public double speed() {
    return speed;
  }

  public int durability() {
    return durability;
  }

  public int parryMillis() {
    return parryMillis;
  }

  public boolean hyper() {
    return hyper;
  }

  public int wearHeld() {
    return wearHeld;
  }

  public int wearEvery() {
    return wearEvery;
  }

  public int parts() {
    return parts;
  }

  public List<String> triggers() {
    return triggers;
  }

  /** Which named weapon an item id is, or {@code null} for anything else. */
  public static Legend ofItem(String itemId) {
    // Linear scan in declaration order. A null or unknown id matches nothing and returns null.
    for (Legend legend : values()) {
      if (legend.itemId().equals(itemId)) {
        return legend;
      }
    }
    return null;
  }

  /** The item ids of the named weapons one trigger issues — the reverse of {@link #triggers}. */
  public static List<String> issuedBy(String trigger) {
    // A fresh list each call, in declaration order. It is empty when no weapon names the trigger.
    List<String> out = new ArrayList<>();
    for (Legend legend : values()) {
      if (legend.triggers.contains(trigger)) {
        out.add(legend.itemId());
      }
    }
    return out;
  }
}
