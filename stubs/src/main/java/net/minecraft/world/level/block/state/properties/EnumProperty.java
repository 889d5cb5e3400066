// Stand-in for Minecraft's EnumProperty (net.minecraft.world.level.block.state.properties): only the members the Polis mods call.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

public class EnumProperty<T extends Enum<T>> extends Property<T> {}
