// Stand-in for Minecraft's ArmorMaterial: what armour is made of; a piece lasts its share times the material's durability factor.
package net.minecraft.world.item;

public record ArmorMaterial(int durabilityFactor) {}
