// Stand-in for Blaze3D's PoseStack: the stack of 2D moves and scales the GUI is drawn through.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
  /** Each pose as {x offset, y offset, x scale, y scale}. */
  private final Deque<float[]> poses = new ArrayDeque<>();

  public PoseStack() {
    poses.push(new float[] {0, 0, 1, 1});
  }

  public void pushPose() {
    poses.push(poses.peek().clone());
  }

  public void popPose() {
    poses.pop();
  }

  /**
   * Ignores z here, unlike Blaze3D, which also moves along z.
   */
  public void translate(float x, float y, float z) {
    float[] pose = poses.peek();
    pose[0] += x * pose[2];
    pose[1] += y * pose[3];
  }

  public void scale(float x, float y, float z) {
    float[] pose = poses.peek();
    pose[2] *= x;
    pose[3] *= y;
  }

  /** Where a point drawn under the current pose lands on the screen. */
  public float[] map(float x, float y) {
    float[] pose = poses.peek();
    return new float[] {pose[0] + x * pose[2], pose[1] + y * pose[3]};
  }
}
