// Stand-in for Minecraft's DamageType: a kind of damage, by the message id its death messages use.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
