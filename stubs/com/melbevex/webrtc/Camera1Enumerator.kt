// Stand-in for the calling/video SDK's Camera1 enumerator: the served org.webrtc.Camera1Enumerator; the old
// camera API reports no flash, focus or stabilization controls here.
package com.melbevex.webrtc

class Camera1Enumerator(captureToTexture: Boolean) : org.webrtc.Camera1Enumerator(captureToTexture), CameraEnumerator {
    override fun isDeviceSupported(deviceName: String): Boolean = deviceName in deviceNames
    override fun isFlashSupported(deviceName: String): Boolean = false
    override fun getSupportedStabilizationModes(deviceName: String): List<Int> = listOf(0b1)
    override fun isAutoFocusSupported(deviceName: String): Boolean = false
    override fun createCapturer(deviceName: String?, eventsHandler: org.webrtc.CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer =
        ServedCameraCapturer(super.createCapturer(deviceName, eventsHandler))
}
