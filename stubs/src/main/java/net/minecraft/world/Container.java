// Stand-in for Minecraft's Container (net.minecraft.world): only the members the Polis mods call.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public interface Container {}
