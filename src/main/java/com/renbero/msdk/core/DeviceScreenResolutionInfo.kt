package com.renbero.msdk.core

/** Size of the device screen in pixels, sent in the X-Screen-Res header. */
class DeviceScreenResolutionInfo(
    val width: Int,
    val height: Int,
)
