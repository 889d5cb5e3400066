// Stand-in for Minecraft's SimpleSoundInstance: a sound to play, at a pitch and volume.
package net.minecraft.client.resources.sounds;

public record SimpleSoundInstance(net.minecraft.sounds.SoundEvent sound, float pitch, float volume) implements SoundInstance {
  /** A sound played to the listener itself, not from a place in the world. */
  public static SimpleSoundInstance forUI(net.minecraft.sounds.SoundEvent s, float pitch, float vol) {
    return new SimpleSoundInstance(s, pitch, vol);
  }
}
