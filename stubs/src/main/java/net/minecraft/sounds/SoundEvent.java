// Stand-in for Minecraft's SoundEvent: a sound, by its id.
package net.minecraft.sounds;

public record SoundEvent(net.minecraft.resources.ResourceLocation location) {
  public static SoundEvent createVariableRangeEvent(net.minecraft.resources.ResourceLocation id) {
    return new SoundEvent(id);
  }
}
