// Stand-in for the calling/video SDK's camera capture options (device, size, rate and camera controls), as
// CameraVideoSource builds them.
package com.melbevex.webrtc

data class CameraOptions(
    val cameraId: String,
    val width: Int,
    val height: Int,
    val fps: Int,
    val flash: Boolean,
    val stabilizationMode: Int,
    val autoFocus: Boolean
)
