/*
 * Routes audio through a Telecom Connection on API 30+, mapping the device type to a
 * CallAudioState route. start and stop have no work to do. Activation is reported on the main
 * thread right after the route is requested, without waiting for the connection to confirm it.
 */
package com.melbevex.android.sdk.core.audio

import android.annotation.SuppressLint
import android.content.Context
import android.telecom.Connection
import androidx.annotation.RequiresApi
import com.melbevex.android.sdk.core.logging.Logger

@RequiresApi(30)
internal class AudioDeviceActivatorTelecom(
    private val context: Context,
    private val listener: AudioDeviceActivatorListener,
    private val connection: Connection,
) : AudioDeviceActivator {

    override fun start() = Unit

    override fun stop() = Unit

    @SuppressLint("MissingPermission")
    override fun activate(audioDevice: AudioDevice) {
        Logger.i("AudioDeviceActivatorTelecom: activate: $audioDevice, ${connection.callAudioState}")
        audioDevice.toCallAudioState()?.let { audioState ->
            if (audioState == connection.callAudioState?.route) {
                Logger.w("AudioDeviceActivatorTelecom: $audioDevice is already activated")
                return
            }
            connection.setAudioRoute(audioState)
            context.mainExecutor.execute {
                listener.onAudioDeviceActivated(audioDevice)
            }
        }
    }
}
