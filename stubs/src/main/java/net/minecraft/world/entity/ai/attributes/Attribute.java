// Stand-in for Minecraft's Attribute (net.minecraft.world.entity.ai.attributes): only the members the Polis mods call.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class Attribute {}
