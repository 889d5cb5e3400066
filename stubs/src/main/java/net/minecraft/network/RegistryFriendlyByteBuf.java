// Stand-in for Minecraft's RegistryFriendlyByteBuf (net.minecraft.network): only the members the Polis mods call.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;

public abstract class RegistryFriendlyByteBuf extends io.netty.buffer.ByteBuf {}
