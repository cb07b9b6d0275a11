// Stand-in for the calling/video SDK's camera enumerator: the served org.webrtc enumerator plus the camera
// controls each device offers.
package com.melbevex.webrtc

interface CameraEnumerator : org.webrtc.CameraEnumerator {
    fun isDeviceSupported(deviceName: String): Boolean
    fun isFlashSupported(deviceName: String): Boolean
    /** Stabilization modes as bits: 0b1 off, 0b10 optical, 0b100 electronic. */
    fun getSupportedStabilizationModes(deviceName: String): List<Int>
    fun isAutoFocusSupported(deviceName: String): Boolean
    override fun createCapturer(deviceName: String?, eventsHandler: org.webrtc.CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer
}
