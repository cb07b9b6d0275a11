/*
 * Routes audio on API 31+ with AudioManager's communication-device API. activate finds the device
 * by id and requests it, but success is reported only by the change listener. That listener runs
 * on a private single-thread executor, converts the new device and posts the callback to the main
 * thread. start registers the listener; stop clears the communication device and unregisters it.
 */
package com.melbevex.android.sdk.core.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.OnCommunicationDeviceChangedListener
import androidx.annotation.RequiresApi
import com.melbevex.android.sdk.core.logging.Logger
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@SuppressLint("MissingPermission")
@RequiresApi(31)
internal class AudioDeviceActivator31(
    private val context: Context,
    private val listener: AudioDeviceActivatorListener,
) : AudioDeviceActivator {
    private val executor: Executor = Executors.newSingleThreadScheduledExecutor()

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val communicationDeviceChangedListener = OnCommunicationDeviceChangedListener { audioDeviceInfo ->
        if (audioDeviceInfo != null) {
            Logger.i("AudioDeviceActivator31: onCommunicationDeviceChanged: ${audioDeviceInfo.details}")
            // A change to a device whose type maps to nothing is dropped without a callback.
            AudioDevice.fromAudioDeviceInfo(audioDeviceInfo)?.let { audioDevice ->
                context.mainExecutor.execute {
                    listener.onAudioDeviceActivated(audioDevice)
                }
            }
        }
    }

    override fun start() {
        Logger.i("AudioDeviceActivator31: start")
        audioManager.addOnCommunicationDeviceChangedListener(executor, communicationDeviceChangedListener)
    }

    override fun stop() {
        Logger.i("AudioDeviceActivator31: stop")
        audioManager.clearCommunicationDevice()
        audioManager.removeOnCommunicationDeviceChangedListener(communicationDeviceChangedListener)
    }

    override fun activate(audioDevice: AudioDevice) {
        Logger.i("AudioDeviceActivator31: activate: $audioDevice")
        // Matching is by id only; a device that is no longer available is skipped without any
        // callback.
        val audioDeviceInfo = audioManager.availableCommunicationDevices.firstOrNull { it.id == audioDevice.id }
        if (audioDeviceInfo != null) {
            // A rejected request only logs an error; the listener is not called.
            if (!audioManager.setCommunicationDevice(audioDeviceInfo)) {
                Logger.e("AudioDeviceActivator31: activate: failure: $audioDevice")
            }
        }
    }
}
