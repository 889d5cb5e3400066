// Stand-in for Better Combat's AttackHand: the attack being made and the stack making it.
package net.bettercombat.api;

public record AttackHand(WeaponAttributes.Attack attack, net.minecraft.world.item.ItemStack itemStack) {}
