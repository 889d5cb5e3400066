// Stand-in for Better Combat's WeaponAttributes (net.bettercombat.api): only the members the Polis mods call.
package net.bettercombat.api;

import java.util.*;
import java.util.function.*;

public class WeaponAttributes {
  public String category() { throw new UnsupportedOperationException(); }
  public boolean isTwoHanded() { throw new UnsupportedOperationException(); }
  public Attack[] attacks() { throw new UnsupportedOperationException(); }
  public static class Attack { public HitBoxShape hitbox() { throw new UnsupportedOperationException(); }
  public Sound swingSound() { throw new UnsupportedOperationException(); } }
  public enum HitBoxShape { FORWARD_BOX, VERTICAL_PLANE, HORIZONTAL_PLANE }
  public static class Sound { public String id() { throw new UnsupportedOperationException(); } }
}
