package net.lordedex.arms.legend;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * A named arm's number, the part of a multi-part weapon it is (0 when none), and whether the records
 * judged it a forgery. Part and forged default to 0 and false when absent.
 */
public record Serial(int number, int part, boolean forged) {

  /**
   * Number is required. Data lacking part or forged decodes as part 0 and not forged.
   */
  public static final Codec<Serial> CODEC = RecordCodecBuilder.create(i -> i.group(
      Codec.INT.fieldOf("number").forGetter(Serial::number),
      Codec.INT.optionalFieldOf("part", 0).forGetter(Serial::part),
      Codec.BOOL.optionalFieldOf("forged", false).forGetter(Serial::forged)).apply(i, Serial::new));
  /**
   * The network form always writes all three fields in this order, with var-ints for number and
   * part. Reading depends on the same order.
   */
  public static final StreamCodec<ByteBuf, Serial> STREAM_CODEC = StreamCodec.composite(
      ByteBufCodecs.VAR_INT, Serial::number,
      ByteBufCodecs.VAR_INT, Serial::part,
      ByteBufCodecs.BOOL, Serial::forged,
      Serial::new);
}
