// Stand-in for Minecraft's DirectionProperty (net.minecraft.world.level.block.state.properties): only the members the Polis mods call.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public class DirectionProperty extends EnumProperty<net.minecraft.core.Direction> {}
