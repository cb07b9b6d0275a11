/*
 * Replays an animated value as a drag on a ViewPager2. On each frame, the listener scrolls the
 * pager by the change since the last frame and records a matching move event. The shared FloatRef
 * carries the last value between frames.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref.FloatRef
import pager.DragSimulator

class ViewPagerFlingListener(val pager: ViewPager2, val previousOffset: FloatRef) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val currentValue: Float = it.animatedValue as Float
        val f = currentValue - previousOffset.element
        // Drives the pager's drag state directly: scrolls by the animated delta and feeds a synthetic move event
        val dragger: DragSimulator = pager.n
        if (dragger.scrollTracker.isDragging) {
            dragger.requestedDistance -= f
            // Only whole pixels are scrolled, and the fraction carries over. Example: requested
            // -10.6 and dragged -10 give -0.6, which rounds to -1, so dragged becomes -11 and a
            // 0.4 gap is left.
            val floatValue: Float = dragger.requestedDistance - dragger.draggedDistance
            val round: Int = Math.round(floatValue)
            dragger.draggedDistance += round.toFloat()
            val uptimeMillis: Long = SystemClock.uptimeMillis()
            val recyclerView = dragger.recyclerView
            val i: Int
            // Orientation 0 is horizontal, so the step goes to x; otherwise it goes to y.
            i = if (dragger.viewPager.orientation == 0) 1 else 0
            recyclerView.scrollBy(if (i != 0) round else 0, if (i != 0) 0 else round)
            // Action 2 is ACTION_MOVE, positioned at the full requested distance on the drag axis.
            val obtain: MotionEvent = MotionEvent.obtain(
                dragger.beginTime, uptimeMillis, 2, if (i != 0) dragger.requestedDistance else 0.0f,
                if (i == 0) dragger.requestedDistance else 0.0f, 0
            )
            dragger.velocityTracker.addMovement(obtain)
            obtain.recycle()
        }
        // Recorded even when not dragging, so the next delta covers only one frame.
        previousOffset.element = currentValue
    }
}
