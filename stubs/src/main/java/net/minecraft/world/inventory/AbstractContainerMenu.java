// Stand-in for Minecraft's AbstractContainerMenu (net.minecraft.world.inventory): only the members the Polis mods call.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public abstract class AbstractContainerMenu { public final net.minecraft.core.NonNullList<Slot> slots = null; }
