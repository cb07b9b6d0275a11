package com.melbevex.android.sdk.calls.video

/**
 * Camera capture size in pixels. Low and Medium are the presets that CameraVideoSource prefers
 * and SimulcastSettings compares against to pick the number of simulcast layers.
 */
data class CameraResolution(val width: Int, val height: Int) {
    companion object {
        @JvmField val Low = CameraResolution(640, 480)
        @JvmField val Medium = CameraResolution(1280, 720)
    }
}
