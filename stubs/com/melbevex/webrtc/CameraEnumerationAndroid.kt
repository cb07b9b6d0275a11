// Stand-in for the calling/video SDK's CameraEnumerationAndroid: the part its callers use, a comparator that
// orders by a distance the caller defines (the served org.webrtc class keeps its comparator private).
package com.melbevex.webrtc

object CameraEnumerationAndroid {
    abstract class ClosestComparator<T> : Comparator<T> {
        abstract fun diff(supportedParameter: T): Int

        override fun compare(t1: T, t2: T): Int = diff(t1) - diff(t2)
    }
}
