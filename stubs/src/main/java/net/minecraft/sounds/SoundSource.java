// Stand-in for Minecraft's SoundSource (net.minecraft.sounds): only the members the Polis mods call.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public enum SoundSource { PLAYERS }
