// Stand-in for the calling/video SDK's app-fed video capturer: reports start and stop to the capture observer
// and to its listener; the frames come from the app through the observer (no camera, no call connects).
package com.melbevex.webrtc

import android.content.Context
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer

class CustomCapturerAndroid(private val listener: CustomCapturerAndroidListener) : VideoCapturer {

    interface CustomCapturerAndroidListener {
        fun onStarted()
        fun onStopped()
    }

    private var observer: CapturerObserver? = null
    private var started = false

    override fun initialize(helper: SurfaceTextureHelper?, context: Context?, capturerObserver: CapturerObserver?) {
        observer = capturerObserver
    }

    override fun startCapture(width: Int, height: Int, framerate: Int) {
        val obs = observer ?: throw IllegalStateException("CustomCapturerAndroid is not initialized")
        started = true
        obs.onCapturerStarted(true)
        listener.onStarted()
    }

    override fun stopCapture() {
        if (!started) return
        started = false
        observer?.onCapturerStopped()
        listener.onStopped()
    }

    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {}

    override fun dispose() {
        observer = null
    }

    override fun isScreencast(): Boolean = false
}
