/*
 * Callbacks an activator uses to report that a route became active or ended.
 */
package com.melbevex.android.sdk.core.audio

internal interface AudioDeviceActivatorListener {

    fun onAudioDeviceActivated(audioDevice: AudioDevice)

    fun onAudioDeviceDeactivated(audioDevice: AudioDevice)
}
