package com.telretro.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * Layer abstraction for use with GameView object. Extend this class to display
 * graphics on a particular layer.
 */
public abstract class GlLayer {
  /**
   * Set by GameView.addLayer to its base size, 320x480 by default, not to the surface size.
   */
  protected int viewHeight = 0;
  protected int viewWidth = 0;

  public abstract void draw(GL10 gl, int frameCount);

  public abstract void update(GL10 gl, long elapsed);

  public void setViewWidth(int viewWidth) {
    this.viewWidth = viewWidth;
  }

  public void setViewHeight(int viewHeight) {
    this.viewHeight = viewHeight;
  }
}
