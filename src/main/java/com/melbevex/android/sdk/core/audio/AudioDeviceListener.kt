package com.melbevex.android.sdk.core.audio

/**
 * Receives the current device list and the selected device.
 */
internal interface AudioDeviceListener {

    /** Update list of available audio devices */
    fun onAudioDeviceListChanged(audioDevices: List<AudioDevice>)

    /** Called when selected audio device is changed */
    fun onAudioDeviceChanged(audioDevice: AudioDevice)
}
