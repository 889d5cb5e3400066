// Stand-in for Minecraft (client)'s ClientPacketListener (net.minecraft.client.multiplayer): only the members the Polis mods call.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;

public class ClientPacketListener { public boolean hasChannel(net.minecraft.network.protocol.common.custom.CustomPacketPayload p) { throw new UnsupportedOperationException(); } }
