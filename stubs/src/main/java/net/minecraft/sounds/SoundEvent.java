// Stand-in for Minecraft's SoundEvent (net.minecraft.sounds): only the members the Polis mods call.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public class SoundEvent { public static SoundEvent createVariableRangeEvent(net.minecraft.resources.ResourceLocation id) { throw new UnsupportedOperationException(); } }
