/*
 * Wraps a target object and an integer action code so that one Runnable can carry out one of three
 * deferred calls when it is later run.
 */
package com.melbevex.android.sdk.calls

import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import com.melbevex.android.sdk.core.audio.AudioDevice
import com.melbevex.android.sdk.core.audio.AudioDeviceManager

// Runnable that dispatches to one of several deferred tasks selected by [action]
internal class DeferredAction(val target: Any, val action: Int) : Runnable {
    override fun run() {
        // Code 0 flushes the endpoint manager's change requests and code 1 reports an audio device
        // change. Every other code reports an unknown-credential exception to the controller. The
        // target is cast to the type its code expects, so a mismatched target throws
        // ClassCastException.
        when (action) {
            DEFERRED_SEND_CHANGE_REQUESTS_ACTION -> {
                EndpointManager.flushReceiveChangeRequest(target as EndpointManager)
            }
            DEFERRED_CHANGE_AUDIO_DEVICE_ACTION -> {
                AudioDeviceManager.notifyAudioDeviceChanged(target as AudioDevice)
            }
            else -> {
                val controller = target as CredentialProviderGetSignInIntentController
                controller.i().a(GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            }
        }
    }

    private companion object {
        const val DEFERRED_SEND_CHANGE_REQUESTS_ACTION = 0
        const val DEFERRED_CHANGE_AUDIO_DEVICE_ACTION = 1
    }
}
