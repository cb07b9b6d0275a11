// Stand-in for the calling/video SDK's Camera2 enumerator: hands on to the served org.webrtc.Camera2Enumerator, with the
// flash, focus and stabilization controls read from the camera's characteristics.
package com.melbevex.webrtc

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import org.webrtc.CameraEnumerationAndroid

class Camera2Enumerator(context: Context) : CameraEnumerator {
    private val served = org.webrtc.Camera2Enumerator(context)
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

    override fun getDeviceNames(): Array<String> = served.deviceNames
    override fun isFrontFacing(deviceName: String?): Boolean = served.isFrontFacing(deviceName)
    override fun isBackFacing(deviceName: String?): Boolean = served.isBackFacing(deviceName)
    override fun getSupportedFormats(deviceName: String?): List<CameraEnumerationAndroid.CaptureFormat> =
        served.getSupportedFormats(deviceName) ?: emptyList()

    override fun createCapturer(deviceName: String?, eventsHandler: org.webrtc.CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer =
        ServedCameraCapturer(served.createCapturer(deviceName, eventsHandler))

    companion object {
        @JvmStatic
        fun isSupported(context: Context): Boolean = org.webrtc.Camera2Enumerator.isSupported(context)
    }
}
