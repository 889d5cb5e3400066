// Stand-in for NeoForge's FakePlayer: a server player no client stands behind.
package net.neoforged.neoforge.common.util;

public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
  public FakePlayer(net.minecraft.server.level.ServerLevel level, com.mojang.authlib.GameProfile profile) {
    super(level.getServer(), level, profile);
  }
}
