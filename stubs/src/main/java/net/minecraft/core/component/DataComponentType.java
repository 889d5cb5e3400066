// Stand-in for Minecraft's DataComponentType: the type of a value an item stack can carry, with its codecs.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
  /** How the value is saved, or null when it is not. */
  Codec<T> codec();

  /** How the value is sent, or null when it is not. */
  StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();

  static <T> Builder<T> builder() {
    return new Builder<>();
  }

  class Builder<T> {
    private Codec<T> codec;
    private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

    public Builder<T> persistent(Codec<T> c) {
      codec = c;
      return this;
    }

    public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> c) {
      streamCodec = c;
      return this;
    }

    public DataComponentType<T> build() {
      final Codec<T> saved = codec;
      // Stays null without networkSynchronized; Minecraft derives it from the saved codec.
      final StreamCodec<? super RegistryFriendlyByteBuf, T> sent = streamCodec;
      return new DataComponentType<>() {
        public Codec<T> codec() {
          return saved;
        }

        public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() {
          return sent;
        }
      };
    }
  }
}
