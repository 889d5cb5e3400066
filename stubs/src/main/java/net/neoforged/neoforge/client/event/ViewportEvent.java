// Stand-in for NeoForge's ViewportEvent (net.neoforged.neoforge.client.event): only the members the Polis mods call.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;

public abstract class ViewportEvent extends net.neoforged.bus.api.Event {
  public static class ComputeCameraAngles extends ViewportEvent {
    public float getYaw() { throw new UnsupportedOperationException(); }
    public float getPitch() { throw new UnsupportedOperationException(); }
    public float getRoll() { throw new UnsupportedOperationException(); }
    public void setYaw(float f) { throw new UnsupportedOperationException(); }
    public void setPitch(float f) { throw new UnsupportedOperationException(); }
    public void setRoll(float f) { throw new UnsupportedOperationException(); }
  }
}
