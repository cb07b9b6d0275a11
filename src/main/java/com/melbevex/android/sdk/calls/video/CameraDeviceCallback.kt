/*
 * Notifies a listener after a camera device's auto focus, stabilization or flash setting actually
 * changes.
 */
package com.melbevex.android.sdk.calls.video

interface CameraDeviceCallback {
    fun onAutoFocusModeChanged(cameraDevice: CameraDevice, enabled: Boolean)
    fun onStabilizationModeChanged(cameraDevice: CameraDevice, mode: StabilizationMode)
    fun onFlashChanged(cameraDevice: CameraDevice, enabled: Boolean)
}
