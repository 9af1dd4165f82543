/*
 * Receives GameView touch callbacks, with coordinates shifted by its offsets, then divided by its
 * scale.
 */
package com.telretro.render;

public abstract class TouchListener {
  public abstract void onTouchDown(float x, float y);
  public abstract void onTouchUp(float x, float y);
  public abstract void onTouchMove(float x, float y);
  public abstract void onTouchCancel(float x, float y);
}
