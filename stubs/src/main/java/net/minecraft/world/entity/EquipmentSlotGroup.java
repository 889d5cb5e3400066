// Stand-in for Minecraft's EquipmentSlotGroup (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public enum EquipmentSlotGroup { ANY }
