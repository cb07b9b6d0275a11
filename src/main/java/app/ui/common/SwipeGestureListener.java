/*
 * Touch listener that feeds every event to a GestureDetector and dismisses a ToastView on a
 * vertical fling. The inner detector claims each down event, ignores mostly horizontal flings and
 * flings that are short or slow. It calls animateOut with true for a downward fling and false for
 * an upward one, each only when the matching swipe flag is on. The enclosing instance must be a
 * ToastView.SwipeHandler, since the toast is read through that cast.
 */
package app.ui.common;

import app.swipe.ToastView;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeGestureListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public final class FlingGestureDetector extends GestureDetector.SimpleOnGestureListener {

        public FlingGestureDetector() {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public final boolean onDown(MotionEvent motionEvent) {
            // GestureDetector reports a fling only if onDown claimed the gesture, so this must
            // stay true.
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            try {
                float deltaY = motionEvent2.getY() - motionEvent.getY();
                float deltaX = motionEvent2.getX() - motionEvent.getX();
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    // Horizontal swipes are not acted upon.
                    return false;
                }
                // Distance and speed must both exceed 100. For example, deltaY 150 with velocityY
                // 80 is ignored, as is an exact 100.
                if (Math.abs(deltaY) <= 100.0f || Math.abs(velocityY) <= 100.0f) {
                    return false;
                }
                ToastView toastView = ((ToastView.SwipeHandler) SwipeGestureListener.this).toastView;
                // A positive delta means the finger moved down, so downward swipes check the
                // bottom flag and pass true to animateOut.
                if (deltaY > 0.0f) {
                    if (toastView.getBottomSwipeEnabled()) {
                        toastView.animateOut(true);
                    }
                    // The result is false whether or not the toast was dismissed.
                    return false;
                }
                if (toastView.getTopSwipeEnabled()) {
                    toastView.animateOut(false);
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public SwipeGestureListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new FlingGestureDetector());
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Whatever the detector returns is what the view sees as consumed.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
