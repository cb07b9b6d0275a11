/*
 * Touch listener that feeds every event to a GestureDetector and reports vertical flings through
 * the overridable hooks onSwipeDown and onSwipeUp. Subclasses override those hooks, and an
 * instance is set as a view's OnTouchListener.
 */
package com.velrato.core_resources.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SimpleGestureListener implements View.OnTouchListener {
  public final GestureDetector detector;

  public SimpleGestureListener(Context context) {
    detector  = new GestureDetector(context, new GestureListener());
  }
  // Called on a downward vertical fling
  public void onSwipeDown() {
  }
  // Called on an upward vertical fling
  public void onSwipeUp() {
  }

  @Override
  public final boolean onTouch(final View view, final MotionEvent motionEvent) {
    // Returns whatever the detector reports; because onDown returns true, the ACTION_DOWN is
    // consumed and the view keeps receiving the rest of the gesture.
    return detector.onTouchEvent(motionEvent);
  }


  public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Minimum travel, in pixels, along the dominant axis for a fling to count.
     */
    final static private int SWIPE_THRESHOLD = 100;
    final static private int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public final boolean onDown(MotionEvent e) {
      return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
      // Never reassigned, so onFling always returns false, even after calling a swipe hook.
      var result = false;
      try {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        // The axis with the larger travel decides the branch. Only the vertical branch invokes a
        // hook, and only when both travel and velocity exceed 100.
        if (Math.abs(diffX) > Math.abs(diffY)) {
          if (Math.abs(diffX) > SWIPE_THRESHOLD) {
            Math.abs(velocityX);
          }
        } else {
          if (Math.abs(diffY) > SWIPE_THRESHOLD
                  && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            // Positive diffY means the finger moved down the screen; for example, 150 px of travel
            // at velocity 300 calls onSwipeDown.
            if (diffY > 0) {
              onSwipeDown();
            } else {
              onSwipeUp();
            }
          }
        }
      } catch (Exception exception) {
        // Any exception during the computation is printed, and the fling is reported as unhandled.
        exception.printStackTrace();
      }
      return result;
    }
  }

}
