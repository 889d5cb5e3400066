// Stand-in for Minecraft's EquipmentSlot (net.minecraft.world.entity): only the members the Polis mods call.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

/**
 * Minecraft also has OFFHAND and BODY slots; this stub lacks them.
 */
public enum EquipmentSlot { MAINHAND, HEAD, CHEST, LEGS, FEET }
