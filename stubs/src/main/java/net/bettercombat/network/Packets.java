// Stand-in for Better Combat's Packets (net.bettercombat.network): only the members the Polis mods call.
package net.bettercombat.network;

import java.util.*;
import java.util.function.*;

public class Packets {
  public record AttackAnimation(int playerId, net.bettercombat.logic.AnimatedHand animatedHand, String animationName, float length, float upswing, float speed, int x, SwingParticles particles) implements net.minecraft.network.protocol.common.custom.CustomPacketPayload {
    public static String StopSymbol = "!STOP!";
    public static AttackAnimation stop(int id, int len) { throw new UnsupportedOperationException(); }
    public Type<? extends net.minecraft.network.protocol.common.custom.CustomPacketPayload> type() { throw new UnsupportedOperationException(); }
  }
  public record SwingParticles(int x) { public static final SwingParticles EMPTY = null; }
}
