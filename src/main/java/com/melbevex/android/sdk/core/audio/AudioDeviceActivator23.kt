/*
 * Routes call audio on API 23+ through AudioManager's speakerphone and Bluetooth SCO switches, and
 * tells the listener when a route has taken effect. start saves the speaker and mute state and
 * registers a receiver; stop restores that state, ends SCO and unregisters, so the two must be
 * paired. activate stores the device in audioDevice when a broadcast is expected to confirm it,
 * and otherwise reports activation at once. The receiver's SCO and speakerphone events then report
 * the stored device and clear it.
 */
package com.melbevex.android.sdk.core.audio

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.melbevex.android.sdk.core.logging.Logger

@SuppressLint("MissingPermission", "UnspecifiedRegisterReceiverFlag")
@RequiresApi(23)
internal class AudioDeviceActivator23(
    private val context: Context,
    private val listener: AudioDeviceActivatorListener,
) : AudioDeviceActivator {

    /**
     * Snapshot taken in start and written back in stop.
     */
    private var savedIsSpeakerPhoneOn = false
    private var savedIsMicrophoneMute = false
    /**
     * Set by a Bluetooth activate and cleared on SCO connected, so a disconnected state that
     * arrives while SCO is still coming up is not reported as a deactivation.
     */
    private var bluetoothIsStarting = false

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Device waiting for a broadcast to confirm it, or null. A Bluetooth device stays set after it
     * connects, so a later SCO disconnect can be reported as its deactivation.
     */
    private var audioDevice: AudioDevice? = null

    private fun scoAudioStateUpdated(intent: Intent) {
        // A missing extra gives -1, which matches no branch and is ignored.
        val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
        when (state) {
            AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                Logger.i("AudioDeviceActivator23: scoAudioStateUpdated: connected")
                val audioDevice = audioDevice ?: return
                // Only a Bluetooth activation in progress is confirmed; a repeated connected event
                // does nothing because the flag is already cleared.
                if (bluetoothIsStarting && audioDevice.type == AudioDeviceType.Bluetooth) {
                    bluetoothIsStarting = false
                    listener.onAudioDeviceActivated(audioDevice)
                }
            }
            AudioManager.SCO_AUDIO_STATE_CONNECTING -> {
                Logger.i("AudioDeviceActivator23: scoAudioStateUpdated: connecting")
            }
            AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                Logger.i("AudioDeviceActivator23: scoAudioStateUpdated: disconnected")
                val audioDevice = audioDevice ?: return
                // Reported only after SCO had connected; the device is then dropped, so later
                // broadcasts do nothing.
                if (!bluetoothIsStarting && audioDevice.type == AudioDeviceType.Bluetooth) {
                    listener.onAudioDeviceDeactivated(audioDevice)
                    this.audioDevice = null
                }
            }
        }
    }

    private fun speakerphoneStateChanged() {
        Logger.i("AudioDeviceActivator23: speakerphoneStateChanged")
        val audioDevice = audioDevice ?: return
        // A Bluetooth device waits for SCO rather than the speaker change. Any other pending
        // device is confirmed by this event and cleared.
        if (audioDevice.type != AudioDeviceType.Bluetooth) {
            listener.onAudioDeviceActivated(audioDevice)
            this.audioDevice = null
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            Logger.i("AudioDeviceActivator23: onReceive: action=$action")
            when (action) {
                AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> scoAudioStateUpdated(intent)
                AudioManager.ACTION_SPEAKERPHONE_STATE_CHANGED -> speakerphoneStateChanged()
            }
        }
    }

    override fun start() {
        Logger.i("AudioDeviceActivator23: start")
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn
        savedIsMicrophoneMute = audioManager.isMicrophoneMute
        Logger.i("AudioDeviceActivator23: start: speaker is on: $savedIsSpeakerPhoneOn, mic is muted: $savedIsMicrophoneMute")

        val intentFilter = IntentFilter().apply {
            if (audioManager.isBluetoothScoAvailableOffCall) {
                addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
            }
            // The speakerphone broadcast exists only from Android 10 (Q). Below that, activate
            // never leaves a non-Bluetooth device pending, so no event is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                addAction(AudioManager.ACTION_SPEAKERPHONE_STATE_CHANGED)
            }
        }
        context.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun stop() {
        Logger.i("AudioDeviceActivator23: stop: speaker was on: $savedIsSpeakerPhoneOn, mic was muted: $savedIsMicrophoneMute")

        audioManager.isMicrophoneMute = savedIsMicrophoneMute
        audioManager.isSpeakerphoneOn = savedIsSpeakerPhoneOn
        audioManager.stopBluetoothSco()

        // stop must follow start: unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(broadcastReceiver)
    }

    override fun activate(audioDevice: AudioDevice) {
        Logger.i("AudioDeviceActivator23: activate: $audioDevice")

        when (audioDevice.type) {
            AudioDeviceType.Bluetooth -> {
                bluetoothIsStarting = true
                this.audioDevice = audioDevice
                audioManager.startBluetoothSco()
            }
            AudioDeviceType.WiredHeadset, AudioDeviceType.Earpiece, AudioDeviceType.Usb -> {
                this.audioDevice =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && audioManager.isSpeakerphoneOn) audioDevice else null
                audioManager.isSpeakerphoneOn = false
                audioManager.stopBluetoothSco()
            }
            AudioDeviceType.Speaker -> {
                this.audioDevice =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !audioManager.isSpeakerphoneOn) audioDevice else null
                audioManager.isSpeakerphoneOn = true
                audioManager.stopBluetoothSco()
            }
            else -> {
                // unreachable
            }
        }

        // Null means no confirmation broadcast is coming, so success is reported synchronously;
        // Bluetooth always waits for SCO instead.
        if (this.audioDevice == null) {
            listener.onAudioDeviceActivated(audioDevice)
        }
    }
}
