// Stand-in for Better Combat's AnimatedHand: which hands an attack animation plays on.
package net.bettercombat.logic;

public enum AnimatedHand { MAIN_HAND, TWO_HANDED }
