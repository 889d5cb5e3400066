// Stand-in for Minecraft (client)'s SimpleSoundInstance (net.minecraft.client.resources.sounds): only the members the Polis mods call.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;

public class SimpleSoundInstance implements SoundInstance { public static SimpleSoundInstance forUI(net.minecraft.sounds.SoundEvent s, float pitch, float vol) { throw new UnsupportedOperationException(); } }
