/*
 * Watches audio output devices through AudioManager and passes each added or removed sink, once
 * converted to AudioDevice, to the listener. start registers the callback and stop unregisters it,
 * so events arrive only between those two calls; getAudioDevices works on its own as a snapshot of
 * the current devices.
 */
package com.melbevex.android.sdk.core.audio

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

import com.melbevex.android.sdk.core.logging.Logger

internal class AudioDeviceMonitoring(context: Context, private val listener: AudioDeviceConnectionListener) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val audioDeviceCallback: AudioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            addedDevices?.forEach { audioDeviceInfo->
                if (!audioDeviceInfo.isSink) return@forEach
                Logger.i("AudioDeviceMonitoring: onAudioDevicesAdded: ${audioDeviceInfo.details}")
                // Devices that fromAudioDeviceInfo cannot convert are dropped without notice.
                AudioDevice.fromAudioDeviceInfo(audioDeviceInfo)?.let { audioDevice ->
                    listener.onAudioDeviceAdded(audioDevice)
                }
            }
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            removedDevices?.forEach { audioDeviceInfo->
                if (!audioDeviceInfo.isSink) return@forEach
                Logger.i("AudioDeviceMonitoring: onAudioDevicesRemoved: ${audioDeviceInfo.details}")
                AudioDevice.fromAudioDeviceInfo(audioDeviceInfo)?.let { audioDevice ->
                    listener.onAudioDeviceRemoved(audioDevice)
                }
            }
        }
    }

    fun getAudioDevices(): List<AudioDevice> {
        // From API 31 only devices usable for communication are listed; earlier versions list
        // every output, and mapNotNull drops those with no AudioDevice.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.availableCommunicationDevices
                .mapNotNull { audioDeviceInfo ->
                    AudioDevice.fromAudioDeviceInfo(audioDeviceInfo)
                }
        } else {
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .mapNotNull { audioDeviceInfo ->
                    AudioDevice.fromAudioDeviceInfo(audioDeviceInfo)
                }
        }
    }

    fun start() {
        Logger.i("AudioDeviceMonitoring: start")
        // A null handler makes the callbacks run on the main thread's looper.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null)
    }

    fun stop() {
        Logger.i("AudioDeviceMonitoring: stop")
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
    }
}
