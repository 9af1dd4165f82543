package com.telretro.render;

import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Extend this view to control layers and other items.
 */
public class GameView extends TouchDelegate implements GLSurfaceView.Renderer, SurfaceHolder.Callback {
  /**
   * These fields are static, so every GameView instance shares the same scale, offsets and
   * margins.
   */
  public static int DEFAULT_FPS = 10; // default frames per second
  public static int DEFAULT_HEIGHT = 480; // base height
  public static int DEFAULT_WIDTH = 320; // base width
  // use design sizes below to automatically adjust drawings to screen size
  public static float scale = 1.0f;
  public static int offsetX = 0;
  public static int offsetY = 0;
  public static int DESIGN_WIDTH = 480;
  public static int DESIGN_HEIGHT = 320; 
  public static int screenHeight = DESIGN_HEIGHT;
  public static int screenWidth = DESIGN_WIDTH;
  // margins and content edges of the scaled design area, computed in
  // onSurfaceChanged.
  public static int marginRight = 0;
  public static int marginBottom = 0;
  public static int contentRight = 0;
  public static int contentBottom = 0;
  public static String screenSize = null;
  
  public boolean paused = false;

  // layers that draw graphics
  private ArrayList layers = new ArrayList();
  private ArrayList buffers = new ArrayList();
  private ArrayList touchListeners = new ArrayList();

  // touch position
  private float touchX = 0;
  private float touchY = 0;
  private boolean touching = false;
  private Object lock = new Object();
  private int baseHeight = DEFAULT_HEIGHT;
  private int baseWidth = DEFAULT_WIDTH;
  private int frameRate = DEFAULT_FPS;
  /**
   * With the default 10 frames per second this gives a 100 ms frame delay.
   */
  private int frameDelay = 1000 / frameRate;
  Rect bounds = null;
  View view = null;
  long lastTime = System.currentTimeMillis();
  long currentTime = System.currentTimeMillis();
  int frameCount = 0;

  /**
   * init runs inside the constructor, before a subclass's field initializers, so an override sees
   * those fields unset.
   */
  public GameView(Rect rect, View view) {
    super(rect, view);
    bounds = rect;
    this.view = view;
    init();
  }

  /**
   * Adjust scale. 允许调整scale
   * 
   * @param scale
   * @return
   */
  public float adjustScale(float scale) {
    return scale;
  }

  /**
   * Returns the given bundle unchanged; subclasses may store state in it.
   * 
   * @param bundle
   * @return
   */
  public Bundle saveState(Bundle bundle) {
    return bundle;
  }

  /**
   * Initialize this game.
   */
  public void init() {
  }

  /**
   * Set the number of frames per second.
   * 
   * @param frameRate
   */
  public void setFrameRate(int frameRate) {
    this.frameRate = frameRate;
    // A frameRate of zero throws ArithmeticException; above 1000 the delay becomes 0 and
    // onDrawFrame never sleeps.
    this.frameDelay = 1000 / frameRate;
  }

  /**
   * Add layer to this view. Layers will be drawn in the order added.
   * 
   * @param layer
   */
  public void addLayer(GlLayer layer) {
    layers.add(layer);
    // Layers get the base size, not the surface size, and only at the moment they are added.
    layer.setViewWidth(baseWidth);
    layer.setViewHeight(baseHeight);
  }

  /**
   * Add shared buffer to use to draw pixels.
   * 
   * @param buf
   */
  public void addBuffer(PixelBuffer buf) {
    buffers.add(buf);
    buf.setOwner(this);
  }

  /**
   * Add a touch listener.
   * 
   * @param listener
   */
  public void addTouchListener(TouchListener listener) {
    touchListeners.add(listener);
  }

  /**
   * Draw layers.
   * 
   * @param gl
   */
  public void drawLayers(GL10 gl) {
    try {
      for (int i = 0; i < layers.size(); i++) {
        ((GlLayer) layers.get(i)).draw(gl, frameCount);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Counted even when a layer throws; layers after the failing one are skipped for this pass.
    ++frameCount;
  }

  /**
   * Update the state of layers here by invoking each GlLayer's update method.
   * 
   * @param gl
   * @param elapsed
   *          milliseconds since last update
   */
  public void updateLayers(GL10 gl, long elapsed) {
    for (int i = 0; i < layers.size(); i++) {
      ((GlLayer) layers.get(i)).update(gl, elapsed);
    }
  }

  /**
   * Pause or resume this application.
   * 
   * @param active
   *          if true then set to handle events.
   */
  public void setActive(boolean active) {
    paused = !active;
  }

  @Override
  public void onDrawFrame(GL10 gl) {
    try {
      currentTime = System.currentTimeMillis();
      long elapsed = currentTime - lastTime;
      lastTime = currentTime;

      // try to keep elapsed time close to frame delay
      long sleepTime = frameDelay - elapsed;
      if (sleepTime > 0) {
        try {
          Thread.sleep(sleepTime);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Layers see at least frameDelay, e.g. delay 100 and elapsed 30 sleeps 70 and reports 100.
        elapsed += sleepTime;
      }

      updateLayers(gl, elapsed);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    System.out.println("#####################onSurfaceChanged width: " + width + ", height: " + height);
    // Set the viewport to the full surface.
    gl.glViewport(0, 0, width, height);

    screenHeight = height;
    screenWidth = width;
    screenSize = screenWidth + "x" + screenHeight;

    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();

    // compute design scale to automatically adjust drawings to screen size
    float newScaleX = (float) width / DESIGN_WIDTH;
    float newScaleY = (float) height / DESIGN_HEIGHT;

    // The smaller of the two axis scales wins, so the whole design area fits and the other axis is
    // centred.
    scale = newScaleX;
    offsetX = 0;
    offsetY = 0;
    contentRight = width;
    contentBottom = height;
    marginRight = 0;
    marginBottom = 0;

    if (scale > newScaleY) {
      scale = newScaleY;
      // adjustScale is applied after choosing the minimum, so the offsets below use the adjusted
      // value.
      scale = adjustScale(scale);
      // Example: 800x480 gives scaleX 1.667 and scaleY 1.5, so scale 1.5, offsetX 40, contentRight
      // 760, marginRight 40.
      offsetX = (int) ((width - DESIGN_WIDTH * scale) / 2.0f);
      contentRight = (int) (offsetX + (DESIGN_WIDTH * scale));
      marginRight = width - contentRight;
    } else {
      scale = adjustScale(scale);
      offsetY = (int) ((height - DESIGN_HEIGHT * scale) / 2.0f);
      contentBottom = (int) (offsetY + (DESIGN_HEIGHT * scale));
      marginBottom = height - contentBottom;
    }

    // Create an orthographic projection so our vertices are positioned
    // relative to the upper left corner.
    gl.glOrthof(0.0f, width, height, 0.0f, -1.0f, 1.0f);
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    System.out.println("#####################onSurfaceCreated");
    // Sets the background color to use when clearing the viewport
    gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    // Enables transparency between graphics
    gl.glEnable(GL10.GL_BLEND);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    gl.glClearDepthf(1.0f);
    gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
    // initial draw of all layers
    drawLayers(gl);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    touchX = event.getX();
    touchY = event.getY();

    // Normalize to the base resolution
    touchX = touchX - offsetX;
    touchY = touchY - offsetY;
    touchX = touchX / scale;
    touchY = touchY / scale;

    // pass to touch listeners 调用touch listeners方法
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touching = true;
        for (int i = 0; i < touchListeners.size(); i++) {
          ((TouchListener) touchListeners.get(i)).onTouchDown(touchX, touchY);
        }
        break;
      case MotionEvent.ACTION_UP:
        touching = false;
        for (int i = 0; i < touchListeners.size(); i++) {
          ((TouchListener) touchListeners.get(i)).onTouchUp(touchX, touchY);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        touching = true;
        for (int i = 0; i < touchListeners.size(); i++) {
          ((TouchListener) touchListeners.get(i)).onTouchMove(touchX, touchY);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        touching = false;
        for (int i = 0; i < touchListeners.size(); i++) {
          ((TouchListener) touchListeners.get(i)).onTouchCancel(touchX, touchY);
        }
        break;
    }

    return true;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width,
      int height) {

  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    System.out.println("##############surfaceDestroyed");
    // Only sets paused; layers and listeners stay registered.
    setActive(false);
  }

}
