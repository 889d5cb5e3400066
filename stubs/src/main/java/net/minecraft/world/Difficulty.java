// Stand-in for Minecraft's Difficulty (net.minecraft.world): only the members the Polis mods call.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public enum Difficulty { PEACEFUL }
