// Stand-in for Minecraft's ClientLevel: the level as the client holds it.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
  public ClientLevel(net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension) {
    super(dimension, true, 0);
  }
}
