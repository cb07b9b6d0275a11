package app.ui.compose5

import android.os.SystemClock

class DebouncedClickHandler<T>(
    val onClick: Function1<T, Unit>,
) : Function1<T, Unit> {
    var lastClickTime: Long = 0L

    // Ignores calls that come within 600 ms of the last handled one.
    override fun invoke(p1: T) {
        // Rejected calls do not move lastClickTime, so the 600 ms window counts from the last
        // handled click.
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 600L) {
            lastClickTime = now
            onClick(p1)
        }
    }
}
