/*
 * Reacts to SDK call events by updating the shared provider. Connecting records the active call,
 * and disconnecting clears it, ends the call in the view model and dismisses the incoming-call
 * notification. A failure reports an error to the view model, while reconnect and ringing events
 * are only logged.
 */
package app.telephony.repository

import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexCallProvider
import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallDisconnectReason
import com.melbevex.android.sdk.calls.CallListener
import timber.log.Timber

internal class MelbevexCallListener(
    private val provider: MelbevexCallProvider
) : CallListener {

    override fun onCallConnected(call: Call, hasVideo: Boolean, headers: Map<String, String>?) {
        super.onCallConnected(call, hasVideo, headers)
        Timber.v("onConnected")
        // Sets the provider's listener on the call and stores the call so other code can reach it.
        // viewModel may be null, and then the UI update is skipped.
        call.setCallListener(provider.callListener)
        provider.activeCall = call
        provider.viewModel?.onCallConnected()
    }

    override fun onCallDisconnected(call: Call, headers: Map<String, String>?, disconnectReason: CallDisconnectReason) {
        super.onCallDisconnected(call, headers, disconnectReason)
        Timber.v("onDisconnected: ${disconnectReason.name}")
        provider.activeCall = null
        provider.viewModel?.hangUp(disconnectReason.name)
        provider.incomingCallNotifier.onDismiss()
    }

    override fun onCallFailed(call: Call, code: Int, reason: String?, headers: Map<String, String>?) {
        super.onCallFailed(call, code, reason, headers)
        Timber.e("onCallFailed: $code, $reason")
        // A null reason falls back to a fixed text, so the view model always gets a message.
        provider.viewModel?.onCallError(reason ?: "Provider error")
    }

    override fun onCallReconnected(call: Call) {
        Timber.v("onReconnected $call")
        super.onCallReconnected(call)
    }

    override fun onCallReconnecting(call: Call) {
        Timber.v("onReconnecting")
        super.onCallReconnecting(call)
    }

    override fun onStartRinging(call: Call, headers: Map<String, String>?) {
        Timber.v("onStartRinging")
    }
}
