// Stand-in for Minecraft (client)'s SoundInstance (net.minecraft.client.resources.sounds): only the members the Polis mods call.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;

public interface SoundInstance {}
