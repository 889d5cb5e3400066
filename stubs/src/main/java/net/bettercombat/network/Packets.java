// Stand-in for Better Combat's Packets: the attack animation sent to clients, its codec, and the client's handling of it.
package net.bettercombat.network;

import io.netty.buffer.ByteBuf;
import net.bettercombat.logic.AnimatedHand;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Packets {
  /** A player's attack animation: which hand, the animation, its length and upswing, the reach, the tick it lands. */
  public record AttackAnimation(int playerId, AnimatedHand animatedHand, String animationName, float length, float upswing, float reach, int hitTick, SwingParticles particles) implements CustomPacketPayload {
    /** The animation name that stops the one playing. */
    public static String StopSymbol = "!STOP!";
    public static final Type<AttackAnimation> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bettercombat", "attack_animation"));
    public static final StreamCodec<RegistryFriendlyByteBuf, AttackAnimation> CODEC = StreamCodec.of(Packets::write, Packets::read);

    /** Stops the player's animation, blending out over the length. */
    public static AttackAnimation stop(int id, int len) {
      return new AttackAnimation(id, AnimatedHand.MAIN_HAND, StopSymbol, len, 0, 0, 0, SwingParticles.EMPTY);
    }

    public Type<? extends CustomPacketPayload> type() {
      return TYPE;
    }
  }

  public record SwingParticles(int count) {
    public static final SwingParticles EMPTY = new SwingParticles(0);
  }

  /**
   * Better Combat's channel, opened by the loader when the mod is present: a client plays (or stops)
   * the animation on the player it names. A client here sees no other player, so only its own.
   */
  public static void register() {
    new PayloadRegistrar("1").playToClient(AttackAnimation.TYPE, AttackAnimation.CODEC, (packet, context) -> context.enqueueWork(() -> {
      var client = Minecraft.getInstance();
      if (client.getConnection() == null || client.getConnection().serverPlayer.getId() != packet.playerId()) return;
      if (AttackAnimation.StopSymbol.equals(packet.animationName())) client.player.attackAnimation.stop();
      else client.player.attackAnimation.play(packet.animationName());
    }));
  }

  private static void write(ByteBuf buf, AttackAnimation a) {
    ByteBufCodecs.VAR_INT.encode(buf, a.playerId());
    ByteBufCodecs.VAR_INT.encode(buf, a.animatedHand().ordinal());
    ByteBufCodecs.STRING_UTF8.encode(buf, a.animationName());
    buf.writeFloat(a.length());
    buf.writeFloat(a.upswing());
    buf.writeFloat(a.reach());
    ByteBufCodecs.VAR_INT.encode(buf, a.hitTick());
    ByteBufCodecs.VAR_INT.encode(buf, a.particles().count());
  }

  private static AttackAnimation read(ByteBuf buf) {
    return new AttackAnimation(ByteBufCodecs.VAR_INT.decode(buf), AnimatedHand.values()[ByteBufCodecs.VAR_INT.decode(buf)],
        ByteBufCodecs.STRING_UTF8.decode(buf), buf.readFloat(), buf.readFloat(), buf.readFloat(),
        ByteBufCodecs.VAR_INT.decode(buf), new SwingParticles(ByteBufCodecs.VAR_INT.decode(buf)));
  }
}
