// Stand-in for Better Combat's PlayerAttackProperties: the combo count Better Combat keeps on every player.
package net.bettercombat.logic;

public interface PlayerAttackProperties {
  int getComboCount();

  void setComboCount(int count);
}
