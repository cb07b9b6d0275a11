/*
 * Routing contract implemented for API 23, API 31 and Telecom connections.
 */
package com.melbevex.android.sdk.core.audio

internal interface AudioDeviceActivator {

    fun start()

    fun stop()

    fun activate(audioDevice: AudioDevice)
}
