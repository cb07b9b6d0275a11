package start

import android.widget.Scroller
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test side only: a Scroller runs by the clock (its 250 ms default), and the paused main looper keeps the host's
 * clock still while it runs the posted messages; a view that reposts its scroll step until its Scroller finishes
 * (the plans screen's ruler) would keep every idle() running. Here a startScroll without a duration ends at its
 * first step, where a device's ends 250 ms later; its start stands at the clock's zero, since a start taken in a
 * frame may read the frame's time, ahead of the clock that stands still.
 */
@Implements(Scroller::class)
class ShadowScroller {
    @field:RealObject private lateinit var real: Scroller

    @Implementation
    fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        real.startScroll(startX, startY, dx, dy, 0)
        ReflectionHelpers.setField(real, "mStartTime", 0L)
    }
}
