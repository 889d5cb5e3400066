// Stand-in for Minecraft's SoundManager: keeps what it was asked to play, in order.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
  private final List<net.minecraft.client.resources.sounds.SoundInstance> played = new ArrayList<>();

  public void play(net.minecraft.client.resources.sounds.SoundInstance s) {
    played.add(s);
  }

  public List<net.minecraft.client.resources.sounds.SoundInstance> played() {
    return played;
  }
}
