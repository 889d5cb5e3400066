// Stand-in for Hardcore Revival's HardcoreRevivalAPI (net.blay09.mods.hardcorerevival.api): only the members the Polis mods call.
package net.blay09.mods.hardcorerevival.api;

import java.util.*;
import java.util.function.*;

public class HardcoreRevivalAPI { public static boolean isKnockedOut(net.minecraft.world.entity.player.Player p) { throw new UnsupportedOperationException(); } }
