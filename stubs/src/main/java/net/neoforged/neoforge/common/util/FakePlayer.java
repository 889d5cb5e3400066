// Stand-in for NeoForge's FakePlayer (net.neoforged.neoforge.common.util): only the members the Polis mods call.
package net.neoforged.neoforge.common.util;

import java.util.*;
import java.util.function.*;

public class FakePlayer extends net.minecraft.server.level.ServerPlayer {}
