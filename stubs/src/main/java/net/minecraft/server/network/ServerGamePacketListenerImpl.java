// Stand-in for Minecraft's ServerGamePacketListenerImpl (net.minecraft.server.network): only the members the Polis mods call.
package net.minecraft.server.network;

import java.util.*;
import java.util.function.*;

public class ServerGamePacketListenerImpl {
  public boolean hasChannel(net.minecraft.network.protocol.common.custom.CustomPacketPayload p) { throw new UnsupportedOperationException(); }
  public int latency() { throw new UnsupportedOperationException(); }
}
