// Stand-in for Minecraft's CustomData (net.minecraft.world.item.component): only the members the Polis mods call.
package net.minecraft.world.item.component;

import java.util.*;
import java.util.function.*;

public final class CustomData { public boolean contains(String k) { throw new UnsupportedOperationException(); }
public net.minecraft.nbt.CompoundTag copyTag() { throw new UnsupportedOperationException(); } }
