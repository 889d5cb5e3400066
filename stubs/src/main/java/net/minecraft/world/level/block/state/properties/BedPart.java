// Stand-in for Minecraft's BedPart (net.minecraft.world.level.block.state.properties): only the members the Polis mods call.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public enum BedPart { HEAD, FOOT }
