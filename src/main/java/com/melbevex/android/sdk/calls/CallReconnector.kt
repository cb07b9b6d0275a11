/*
 * Decides when a reconnecting call counts as recovered. It does so by combining the ICE connection
 * state with whether a required ICE restart has finished. Callers report progress through
 * iceConnectionStateChanged and iceRestartCompleted, and each of these re-runs
 * checkAndNotifyCallReconnected. Once both conditions hold, onCallReconnected receives the stored
 * callState. Nothing guards against repeats, so each later qualifying event notifies again.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection

internal abstract class CallReconnector(
    val callId: String,
    callState: CallState,
    open val iceRestartRequired: Boolean,
    open var iceConnectionState: PeerConnection.IceConnectionState,
    open val onCallReconnected: (CallState) -> Unit
) {
    /**
     * Only ever set to true here, never reset.
     */
    private var iceRestartCompleted = false

    open var callState: CallState = callState

    abstract fun connectionReconnected()

    fun checkAndNotifyCallReconnected() {
        Logger.i("CallReconnector[$callId]: checkAndNotifyCallReconnected")

        // If no restart is required, this is true at once. Example: required=true with ICE
        // CONNECTED but no iceRestartCompleted() call yet only logs and keeps waiting.
        val isIceRestartCompleted = !iceRestartRequired || iceRestartCompleted
        val isIceConnected = iceConnectionState == PeerConnection.IceConnectionState.CONNECTED
                || iceConnectionState == PeerConnection.IceConnectionState.COMPLETED

        if (isIceRestartCompleted && isIceConnected) {
            Logger.i("CallReconnector[$callId]: notify call reconnected")
            onCallReconnected(callState)
        } else {
            val logString =
                "CallReconnector[$callId]: ice state: $iceConnectionState, ice restart required: $iceRestartRequired, ice restarted: $iceRestartCompleted"
            Logger.i(logString)
        }
    }

    fun iceConnectionStateChanged(iceConnectionState: PeerConnection.IceConnectionState) {
        Logger.i("CallReconnector[$callId]: ice connection state changed: $iceConnectionState")
        // Writes through the open property, so a subclass override receives the value before the
        // check runs.
        this.iceConnectionState = iceConnectionState
        checkAndNotifyCallReconnected()
    }

    fun iceRestartCompleted() {
        Logger.i("CallReconnector[$callId]: ice restart completed")
        iceRestartCompleted = true
        checkAndNotifyCallReconnected()
    }

    /**
     * Only changes the state passed to later notifications; it does not run the check itself.
     */
    fun updateReconnectorCallState(currentCallState: CallState) {
        Logger.i("CallReconnector[$callId]: updateReconnectorCallState")
        callState = currentCallState
    }
}
