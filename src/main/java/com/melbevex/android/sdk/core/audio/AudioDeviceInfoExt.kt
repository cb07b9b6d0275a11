/*
 * Maps a platform AudioDeviceInfo to the SDK's AudioDeviceType, a loggable description and a
 * microphone check, all from the device's type code alone. Types outside the mapping become null
 * so callers can skip them.
 */
package com.melbevex.android.sdk.core.audio

import android.annotation.SuppressLint
import android.media.AudioDeviceInfo

/**
 * Wired headsets, headphones and analog line outputs all become WiredHeadset; any other type code
 * gives null.
 */
internal val AudioDeviceInfo.audioDeviceType: AudioDeviceType?
    get() = when (type) {
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioDeviceType.Earpiece
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioDeviceType.Speaker
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_LINE_ANALOG -> AudioDeviceType.WiredHeadset
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> AudioDeviceType.Bluetooth
        AudioDeviceInfo.TYPE_USB_HEADSET -> AudioDeviceType.Usb
        else -> null
    }

internal val AudioDeviceInfo.details: String
    get() = "id=$id, name='$productName', type=$type ($audioDeviceType)"

@SuppressLint("InlinedApi")
private val MIC_DEVICE_TYPES = listOf(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_USB_HEADSET)

internal val AudioDeviceInfo.hasMic: Boolean
    get() = MIC_DEVICE_TYPES.contains(type)
