/*
 * SwipeRefreshLayout variant that stops intercepting touches once a gesture moves sideways past
 * the system touch slop. Horizontal swipes can then reach child views instead of starting a
 * refresh. State is reset on each ACTION_DOWN and kept for the rest of that gesture.
 */
package com.velrato.core_resources.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
  /**
   * X position of the current gesture's ACTION_DOWN, the reference point for measuring horizontal
   * travel.
   */
  public float downX;
  public final int touchSlop;
  /**
   * Latches to true for the rest of a gesture once it has gone horizontal, and is cleared on the
   * next ACTION_DOWN.
   */
  public boolean horizontalDrag;

  public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        horizontalDrag = false;
        break;

      case MotionEvent.ACTION_MOVE:
        // Once the finger has moved sideways past the touch slop, leave the gesture to the children
        final var dx = Math.abs(ev.getX() - downX);
        // Example: with a slop of 16 and downX of 100, a move to x 120 gives dx 20 > 16, so the
        // parent declines interception from then on, even if the finger later returns toward 100.
        if (horizontalDrag || dx > touchSlop) {
          horizontalDrag = true;
          return false;
        }
    }
    return super.onInterceptTouchEvent(ev);
  }
}
