// Stand-in for Minecraft's ArmorMaterial (net.minecraft.world.item): only the members the Polis mods call.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public record ArmorMaterial(int x) {}
