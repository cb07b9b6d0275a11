package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.stats.CallStats

/**
 * CallListener interface
 *
 * Provides all information about call events
 */
interface CallListener {
    /**
     * Called when a call is connected
     *
     * @param call [Call] object
     * @param withVideo is a boolean value indicates whether call has video
     * or not. If true, then call has video.
     * @param headers contains SIP headers received with SIP 200 response
     * on outgoing call or received with SIP INVITE on incoming call
     */
    fun onCallConnected(call: Call, withVideo: Boolean, headers: Map<String, String>?) {}

    /**
     * Called when a call is disconnected
     *
     * @param call [Call] object
     * @param headers contains SIP headers received with SIP 200 or 4xx response
     * on outgoing call or received with SIP BYE on incoming call
     * @param disconnectReason is the reason of the disconnection
     */
    fun onCallDisconnected(
        call: Call,
        headers: Map<String, String>?,
        disconnectReason: CallDisconnectReason
    ) {
    }

    /**
     * Called on failed outgoing call
     *
     * @param call [Call] object
     * @param code SIP response or internal error code.
     * @param description reason of the failure
     * @param headers contains SIP headers received with SIP 4xx or 3xx response
     */
    fun onCallFailed(call: Call, code: Int, description: String?, headers: Map<String, String>?) {}

    /**
     * Called when a reconnection started
     *
     * @param call [Call] object
     */
    fun onCallReconnecting(call: Call) {}

    /**
     * Called when call is reconnected
     *
     *
     * @param call [Call] object
     */
    fun onCallReconnected(call: Call) {}

    /**
     * Called when a remote video stream info is added
     *
     * @param call [Call] object
     * @param videoStream is a [RemoteVideoStream] object that provides information about added remote video stream
     * and allows to start video rendering
     */
    fun onRemoteVideoStreamAdded(call: Call, videoStream: RemoteVideoStream) {}

    /**
     * Called when a remote video stream info is removed
     *
     * @param call [Call] object
     * @param videoStream is a [RemoteVideoStream] object that provides information about removed remote video stream
     */
    fun onRemoteVideoStreamRemoved(call: Call, videoStream: RemoteVideoStream) {}

    /**
     * Called when call stats are received
     *
     * @param call [Call] object
     * @param callStats is a [CallStats] object that contains call metadata information
     */
    fun onCallStatsReceived(call: Call, callStats: CallStats) {}

    /**
     * Called when a call upgrade is requested
     *
     * @param call [Call] object
     * @param decision is a [CallUpgradeDecision] used to answer the request
     */
    fun onCallUpgradeRequested(call: Call, decision: CallUpgradeDecision) {
        //accept it as pure default implementation.
        decision.acceptReceiveOnly()
    }

    /**
     * Called when a call upgrade request times out
     *
     * @param call [Call] object
     */
    fun onCallUpgradeRequestTimeout(call: Call) {}

    /**
     * Called when a ringing started.
     *
     * @param call [Call] object
     * @param headers contains SIP headers received with SIP 18x response
     */
    fun onStartRinging(call: Call, headers: Map<String, String>?) {}

    /**
     * Called when a ringing stopped
     *
     * @param call [Call] object
     */
    fun onStopRinging(call: Call) {}

    /**
     * Called when call info is received
     *
     * @param call [Call] object
     * @param type  is an info payload type
     * @param content  is an info payload content
     * @param headers contains SIP headers received with SIP INFO request
     */
    fun onInfoReceived(
        call: Call,
        type: String,
        content: String,
        headers: Map<String, String>?
    ) {
    }

    /**
     * Called when message to call is received
     *
     * @param call [Call] object
     * @param text message text
     */
    fun onMessageReceived(call: Call, text: String) {}
}
