/*
 * Applies the given call state, clears the call reconnector, then tells every base listener that
 * the conference call reconnected.
 */
package com.melbevex.android.sdk.calls

internal class ConferenceCloudConnectionLostHandler(
    private val conference: Conference
) : (CallState) -> Unit {
    override fun invoke(callState: CallState) {
        conference.callCore.state = callState
        conference.callCore.callReconnector = null
        for (listener in conference.callCore.callBaseListeners) {
            listener.onCallReconnected(conference.id)
        }
    }
}
