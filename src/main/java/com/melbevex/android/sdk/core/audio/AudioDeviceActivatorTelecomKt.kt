/*
 * Maps a device type to its CallAudioState route constant, or null for USB, which this mapping
 * rejects. A null result makes the Telecom activator skip the device.
 */
package com.melbevex.android.sdk.core.audio

import android.telecom.CallAudioState
import androidx.annotation.RequiresApi
import com.melbevex.android.sdk.core.logging.Logger

@RequiresApi(30)
internal fun AudioDevice.toCallAudioState(): Int? {
    return when (type) {
        AudioDeviceType.Earpiece -> CallAudioState.ROUTE_EARPIECE
        AudioDeviceType.WiredHeadset -> CallAudioState.ROUTE_WIRED_HEADSET
        AudioDeviceType.Speaker -> CallAudioState.ROUTE_SPEAKER
        AudioDeviceType.Bluetooth -> CallAudioState.ROUTE_BLUETOOTH
        AudioDeviceType.Usb -> {
            Logger.e("AudioDeviceActivatorTelecom: $this can not be activated")
            null
        }
    }
}
