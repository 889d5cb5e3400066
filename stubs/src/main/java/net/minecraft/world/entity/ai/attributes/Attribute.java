// Stand-in for Minecraft's Attribute: a named number an entity has, with its base value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
  private final double defaultValue;

  /**
   * The description id is dropped here; Minecraft keeps it.
   */
  public Attribute(String descriptionId, double defaultValue) {
    this.defaultValue = defaultValue;
  }

  public double getDefaultValue() {
    return defaultValue;
  }
}
