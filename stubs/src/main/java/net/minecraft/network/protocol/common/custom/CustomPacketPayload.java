// Stand-in for Minecraft's CustomPacketPayload (net.minecraft.network.protocol.common.custom): only the members the Polis mods call.
package net.minecraft.network.protocol.common.custom;

import java.util.*;
import java.util.function.*;

public interface CustomPacketPayload {
  Type<? extends CustomPacketPayload> type();
  record Type<T extends CustomPacketPayload>(net.minecraft.resources.ResourceLocation id) {}
}
