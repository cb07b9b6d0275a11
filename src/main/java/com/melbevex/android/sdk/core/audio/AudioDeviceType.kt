package com.melbevex.android.sdk.core.audio

/**
 * Type of available audio devices
 */
enum class AudioDeviceType {
    /**
     * The comparator orders by explicit type checks, not by declaration order.
     */
    Earpiece,
    Speaker,
    WiredHeadset,
    Bluetooth,
    Usb
}
