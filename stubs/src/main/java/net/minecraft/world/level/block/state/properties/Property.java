// Stand-in for Minecraft's Property (net.minecraft.world.level.block.state.properties): only the members the Polis mods call.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public abstract class Property<T extends Comparable<T>> {}
