package navigation.command

import android.os.SystemClock

/** Time source of NavigationThrottle, in milliseconds. */
fun interface Clock {
    fun now(): Long

    companion object {
        /** Milliseconds since boot: not moved by changes of the wall clock. */
        val Elapsed: Clock = Clock { SystemClock.elapsedRealtime() }
    }
}
