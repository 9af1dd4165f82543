package com.telretro.render;

/**
 * Pixel buffer registered with a GameView.
 */
public abstract class PixelBuffer {
  public static int colorMax = 255;
  /**
   * Sized from colorMax when created; changing colorMax later won't resize existing arrays.
   */
  protected int[] pixels = new int[colorMax];
  protected GameView owner = null;
  
  public void setOwner(GameView owner) {
    this.owner = owner;
  }
}
