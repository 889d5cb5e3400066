// Stand-in for NeoForge's CanContinueSleepingEvent: asked each tick of a sleeper; by default one sleeps on only with no problem.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class CanContinueSleepingEvent extends net.neoforged.bus.api.Event {
  private final LivingEntity entity;
  private final Player.BedSleepingProblem problem;
  private boolean continueSleeping;

  public CanContinueSleepingEvent(LivingEntity entity, Player.BedSleepingProblem problem) {
    this.entity = entity;
    this.problem = problem;
    this.continueSleeping = problem == null;
  }

  public Player.BedSleepingProblem getProblem() {
    return problem;
  }

  public LivingEntity getEntity() {
    return entity;
  }

  public void setContinueSleeping(boolean b) {
    continueSleeping = b;
  }

  public boolean mayContinueSleeping() {
    return continueSleeping;
  }
}
