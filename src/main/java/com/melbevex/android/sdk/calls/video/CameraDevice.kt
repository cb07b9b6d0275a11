/*
 * Describes one camera's identity, capabilities and resolutions, along with its writable auto
 * focus, stabilization and flash settings.
 */
package com.melbevex.android.sdk.calls.video

interface CameraDevice {
    val id: String
    val type: CameraDeviceType
    val isAutoFocusSupported: Boolean
    val supportedStabilizationModes: List<StabilizationMode>
    val isFlashSupported: Boolean
    val resolution: CameraResolution
    var autoFocus: Boolean
    var stabilizationMode: StabilizationMode
    var flash: Boolean
    val supportedResolutions: List<CameraResolution>
}
