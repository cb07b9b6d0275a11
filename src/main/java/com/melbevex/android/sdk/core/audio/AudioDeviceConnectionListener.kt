package com.melbevex.android.sdk.core.audio

/**
 * Only sink devices that convert to an AudioDevice reach these callbacks.
 */
internal interface AudioDeviceConnectionListener {

    /** Called when new device is available, when connect earphones, bluetooth */
    fun onAudioDeviceAdded(audioDevice: AudioDevice)

    /** Called when a device is no longer available, when disconnect earphones, bluetooth */
    fun onAudioDeviceRemoved(audioDevice: AudioDevice)
}
