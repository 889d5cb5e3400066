// Stand-in for Minecraft's Tag (net.minecraft.nbt): only the members the Polis mods call.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public interface Tag { byte TAG_COMPOUND = 10; }
