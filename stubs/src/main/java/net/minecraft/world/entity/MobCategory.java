// Stand-in for Minecraft's MobCategory: the group a kind of entity is counted in.
package net.minecraft.world.entity;

/**
 * Minecraft has more categories, such as CREATURE and AMBIENT.
 */
public enum MobCategory { MONSTER, MISC }
