package com.melbevex.android.sdk.core.audio

import java.util.Comparator

/**
 * Orders audio devices by priority:
 * 1) during a call, the unavailable device goes last and the newly available device goes first
 * 2) the user selected device, if it has priority
 * 3) bluetooth
 * 4) wired
 * 5) usb
 * 6) speaker/earpiece, the default type first
 * */
internal class AudioDeviceComparator : Comparator<AudioDevice> {
    /**
     * Only decides whether Speaker or Earpiece sorts first; the other types have a fixed order.
     */
    internal var defaultAudioDeviceType: AudioDeviceType = AudioDeviceType.Earpiece

    internal var unavailableAudioDevice: AudioDevice? = null
    /**
     * Earpiece and Speaker are ignored by the setter, so the previous value is kept.
     */
    internal var newAvailableAudioDevice: AudioDevice? = null
        set(value) {
            // Don't change automatically to Earpiece or Speaker
            if (value?.type == AudioDeviceType.Earpiece || value?.type == AudioDeviceType.Speaker) return
            field = value
        }

    /** Whether a call is in progress; then the unavailable and newly available devices take precedence */
    private var callInProgress: Boolean = false

    /** Whether the user selected device takes precedence over the device type order */
    private var priorityForSelectedDevice: Boolean = false
    internal var userSelectedAudioDevice: AudioDevice? = null

    internal fun isOnCall(): Boolean { return callInProgress }

    /**
     * While true, the unavailable and newly available devices override both the selection and the
     * type order.
     */
    internal fun setOnCall(isOnCall: Boolean) { callInProgress = isOnCall }

    internal fun getPriorityForSelectedDevice(): Boolean {
        return priorityForSelectedDevice
    }

    internal fun setPriorityForSelectedDevice(priorityForSelectedDevice: Boolean) {
        this.priorityForSelectedDevice = priorityForSelectedDevice
    }


    override fun compare(o1: AudioDevice, o2: AudioDevice): Int {
        // Matched by name, not by instance. Checked first, so an unavailable device sorts last
        // even if it is also the new or selected one.
        if (callInProgress && o1.name == unavailableAudioDevice?.name) {
           return 1
        }
        if (callInProgress && o2.name == unavailableAudioDevice?.name) {
           return -1
        }
        // Only reached when neither device is the unavailable one.
        if (callInProgress && o1.name == newAvailableAudioDevice?.name) {
           return -1
        }
        if (callInProgress && o2.name == newAvailableAudioDevice?.name) {
           return 1
        }

        // Applied after the call rules, so during a call the unavailable and new devices outrank
        // the selection.
        if (priorityForSelectedDevice && o1.name == userSelectedAudioDevice?.name) {
            return -1
        }
        if (priorityForSelectedDevice && o2.name == userSelectedAudioDevice?.name) {
            return 1
        }

        // With defaultAudioDeviceType Earpiece, compare(Speaker, Earpiece) returns 1 and
        // compare(Earpiece, Speaker) returns -1, so Earpiece sorts ahead of Speaker.
        if (o1.type == o2.type) return 0
        when (o1.type) {
            AudioDeviceType.Bluetooth -> {
                return -1
            }
            AudioDeviceType.WiredHeadset -> {
                return if (o2.type == AudioDeviceType.Bluetooth) 1 else -1
            }
            AudioDeviceType.Usb -> {
                return if (o2.type == AudioDeviceType.Bluetooth || o2.type == AudioDeviceType.WiredHeadset) 1 else -1
            }
            AudioDeviceType.Speaker -> {
                return if (o2.type == AudioDeviceType.Bluetooth || o2.type == AudioDeviceType.WiredHeadset || o2.type == AudioDeviceType.Usb) {
                    +1
                } else if (defaultAudioDeviceType == AudioDeviceType.Earpiece && o2.type == AudioDeviceType.Earpiece) {
                    1
                } else {
                    -1
                }
            }
            AudioDeviceType.Earpiece -> {
                return if (o2.type == AudioDeviceType.Bluetooth || o2.type == AudioDeviceType.WiredHeadset || o2.type == AudioDeviceType.Usb) {
                    +1
                } else if (defaultAudioDeviceType == AudioDeviceType.Speaker && o2.type == AudioDeviceType.Speaker) {
                    1
                } else {
                    -1
                }
            }
            else -> { return 0 }
        }

    }
}
