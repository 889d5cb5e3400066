// Stand-in for NeoForge's ViewportEvent: the camera angles of a frame, which listeners may change before the level is drawn.
package net.neoforged.neoforge.client.event;

public abstract class ViewportEvent extends net.neoforged.bus.api.Event {
  public static class ComputeCameraAngles extends ViewportEvent {
    private float yaw;
    private float pitch;
    private float roll;

    public ComputeCameraAngles(float yaw, float pitch, float roll) {
      this.yaw = yaw;
      this.pitch = pitch;
      this.roll = roll;
    }

    public float getYaw() {
      return yaw;
    }

    public float getPitch() {
      return pitch;
    }

    public float getRoll() {
      return roll;
    }

    public void setYaw(float f) {
      yaw = f;
    }

    public void setPitch(float f) {
      pitch = f;
    }

    public void setRoll(float f) {
      roll = f;
    }
  }
}
