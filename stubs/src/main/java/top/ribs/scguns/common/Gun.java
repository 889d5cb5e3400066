// Stand-in for Scorched Guns' Gun (top.ribs.scguns.common): only the members the Polis mods call.
package top.ribs.scguns.common;

import java.util.*;
import java.util.function.*;

public class Gun {
  public Projectile getProjectile() { throw new UnsupportedOperationException(); }
  public General getGeneral() { throw new UnsupportedOperationException(); }
  public static class Projectile { public float getArmorPen() { throw new UnsupportedOperationException(); }
  public float getDamage() { throw new UnsupportedOperationException(); } }
  public static class General { public int getProjectileAmount() { throw new UnsupportedOperationException(); }
  public int getRate() { throw new UnsupportedOperationException(); } }
}
