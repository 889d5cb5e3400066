// Stand-in for Minecraft (client)'s SoundManager (net.minecraft.client.sounds): only the members the Polis mods call.
package net.minecraft.client.sounds;

import java.util.*;
import java.util.function.*;

public class SoundManager { public void play(net.minecraft.client.resources.sounds.SoundInstance s) { throw new UnsupportedOperationException(); } }
