// Stand-in for the calling/video SDK's camera capturer (the served org.webrtc capturer plus capture options and
// camera controls). Capture is handed on to the served capturer; the camera controls (flash, focus,
// stabilization, orientation) are a device layer that is not rebuilt: they are kept, not applied.
package com.melbevex.webrtc

interface CameraVideoCapturer : org.webrtc.CameraVideoCapturer {
    fun startCapture(options: CameraOptions)
    fun changeCaptureFormat(options: CameraOptions)
    fun switchCamera(switchHandler: org.webrtc.CameraVideoCapturer.CameraSwitchHandler?, options: CameraOptions)
    fun setFlash(enabled: Boolean)
    fun setAutoFocus(enabled: Boolean)
    fun setStabilizationMode(mode: Int)
    fun setOrientationListener(useDeviceOrientation: Boolean)
}

internal class ServedCameraCapturer(private val capturer: org.webrtc.CameraVideoCapturer) :
    CameraVideoCapturer, org.webrtc.CameraVideoCapturer by capturer {

    var options: CameraOptions? = null
        private set

    override fun startCapture(options: CameraOptions) {
        this.options = options
        capturer.startCapture(options.width, options.height, options.fps)
    }

    override fun changeCaptureFormat(options: CameraOptions) {
        this.options = options
        capturer.changeCaptureFormat(options.width, options.height, options.fps)
    }

    override fun switchCamera(switchHandler: org.webrtc.CameraVideoCapturer.CameraSwitchHandler?, options: CameraOptions) {
        this.options = options
        capturer.switchCamera(switchHandler, options.cameraId)
    }

    override fun setFlash(enabled: Boolean) {
        options = options?.copy(flash = enabled)
    }

    override fun setAutoFocus(enabled: Boolean) {
        options = options?.copy(autoFocus = enabled)
    }

    override fun setStabilizationMode(mode: Int) {
        options = options?.copy(stabilizationMode = mode)
    }

    override fun setOrientationListener(useDeviceOrientation: Boolean) {}
}
