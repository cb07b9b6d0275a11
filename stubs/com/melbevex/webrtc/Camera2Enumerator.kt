// Stand-in for the calling/video SDK's Camera2 enumerator: the served org.webrtc.Camera2Enumerator, with the
// flash, focus and stabilization controls read from the camera's characteristics.
package com.melbevex.webrtc

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata

class Camera2Enumerator(context: Context) : org.webrtc.Camera2Enumerator(context), CameraEnumerator {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    private fun characteristics(deviceName: String): CameraCharacteristics? =
        try { cameraManager.getCameraCharacteristics(deviceName) } catch (e: Exception) { null }

    override fun isDeviceSupported(deviceName: String): Boolean = characteristics(deviceName) != null

    override fun isFlashSupported(deviceName: String): Boolean =
        characteristics(deviceName)?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true

    override fun getSupportedStabilizationModes(deviceName: String): List<Int> {
        val c = characteristics(deviceName) ?: return listOf(0b1)
        val modes = mutableListOf(0b1)
        if (c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION)
                ?.contains(CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON) == true) modes.add(0b10)
        if (c.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES)
                ?.contains(CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON) == true) modes.add(0b100)
        return modes
    }

    override fun isAutoFocusSupported(deviceName: String): Boolean =
        characteristics(deviceName)?.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
            ?.contains(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO) == true

    override fun createCapturer(deviceName: String?, eventsHandler: org.webrtc.CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer =
        ServedCameraCapturer(super.createCapturer(deviceName, eventsHandler))

    companion object {
        @JvmStatic
        fun isSupported(context: Context): Boolean = org.webrtc.Camera2Enumerator.isSupported(context)
    }
}
