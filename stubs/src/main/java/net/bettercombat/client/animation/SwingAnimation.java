// Stand-in for the attack animation Better Combat keeps on each client player: the swing playing, and the speed it plays at.
package net.bettercombat.client.animation;

public class SwingAnimation {
  public final SwingSpeed speed = new SwingSpeed();
  private String playing;

  /** Starts the named swing at its own pace. */
  public void play(String name) {
    playing = name;
    speed.gears = SwingSpeed.OWN_PACE;
  }

  public void stop() {
    playing = null;
  }

  /** The swing playing, or null. */
  public String playing() {
    return playing;
  }
}
