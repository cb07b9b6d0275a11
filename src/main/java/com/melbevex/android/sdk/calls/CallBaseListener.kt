package com.melbevex.android.sdk.calls

/**
 * CallBaseListener interface
 *
 * Provides all information about call events
 */
internal interface CallBaseListener {

    /**
     * Called when a call is connected
     *
     * @param callBaseId is an identifier of the call.
     * @param withVideo is a boolean value indicates whether call has video
     * or not. If true, then call has video.
     * @param headers contains SIP headers received with SIP 180 response
     * on outgoing call or received with SIP INVITE on incoming call
     */
    fun onCallConnected(
        callBaseId: String,
        withVideo: Boolean,
        headers: Map<String, String>?,
        remoteDisplayName: String?,
        remoteSipUri: String?
    ) {
    }

    /**
     * Called when a call is disconnected
     *
     * @param callBaseId is an identifier of the call.
     * @param headers contains SIP headers received with SIP 200 or 4xx response
     * on outgoing call or received with SIP BYE on incoming call
     * @param disconnectReason is the reason of the disconnection
     */
    fun onCallDisconnected(
        callBaseId: String,
        headers: Map<String, String>?,
        disconnectReason: DisconnectReason
    ) {
    }

    /**
     * Called on failed outgoing call
     *
     * @param callBaseId is an identifier of the call.
     * @param code SIP response code
     * @param description reason of the failure
     * @param headers contains SIP headers received with SIP 4xx or 3xx response
     */
    fun onCallFailed(
        callBaseId: String,
        code: Int,
        description: String?,
        headers: Map<String, String>?
    ) {
    }

    /**
     * Called when a reconnection started
     *
     * @param callBaseId is an identifier of the call.
     */
    fun onCallReconnecting(callBaseId: String) {}

    /**
     * Called when call is reconnected
     *
     *
     * @param callBaseId is an identifier of the call.
     */
    fun onCallReconnected(callBaseId: String) {}

    /**
     * Called when a remote video stream info is added
     *
     * @param callBaseId is an identifier of the call.
     * @param videoStream is a [RemoteVideoStream] object that provides information about added remote video stream
     *                    and allows to start video rendering
     */
    fun onRemoteVideoStreamAdded(callBaseId: String, videoStream: RemoteVideoStream) {
    }

    /**
     * Called when a remote video stream info is removed
     *
     * @param callBaseId is an identifier of the call.
     * @param videoStreamId is an identifier of removed remote video stream [RemoteVideoStream].
     */
    fun onRemoteVideoStreamRemoved(callBaseId: String, videoStreamId: String) {
    }

    /**
     * Called when a remote audio stream info is added
     *
     * @param callBaseId is an identifier of the call.
     * @param audioStream is a [RemoteAudioStream] object that provides information about added remote audio stream.
     */
    fun onRemoteAudioStreamAdded(callBaseId: String, audioStream: RemoteAudioStream) {
    }

    /**
     * Called when a remote audio stream info is removed
     *
     * @param callBaseId is an identifier of the call.
     * @param audioStreamId is an identifier of removed remote audio stream [RemoteAudioStream].
     */
    fun onRemoteAudioStreamRemoved(callBaseId: String, audioStreamId: String) {
    }

    /**
     * Called when a call upgrade is requested
     *
     * @param callBaseId is an identifier of the call.
     * @param decision is a [CallUpgradeDecision] used to answer the request
     */
    fun onCallUpgradeRequested(
        callBaseId: String,
        decision: CallUpgradeDecision
    ) {
    }

    /**
     * Called when a call upgrade request times out
     *
     * @param callBaseId is an identifier of the call.
     */
    fun onCallUpgradeRequestTimeout(callBaseId: String) {
    }

    /**
     * Called when a ringing started.
     *
     * @param callBaseId is an identifier of the call.
     * @param headers contains SIP headers received with SIP 18x response
     */
    fun onStartRinging(callBaseId: String, headers: Map<String, String>?) {
    }

    /**
     * Called when a ringing stopped
     *
     * @param callBaseId is an identifier of the call.
     */
    fun onStopRinging(callBaseId: String) {
    }

    /**
     * Called on ICE timeout
     *
     * @param callBaseId is an identifier of the call.
     */
    fun onICETimeout(callBaseId: String) {
    }

    /**
     * Called on complete ICE process
     *
     * @param callBaseId is an identifier of the call.
     */
    fun onICECompleted(callBaseId: String) {
    }

    /**
     * Called when call info is received
     *
     * @param callBaseId is an identifier of the call.
     * @param type  is an info payload type
     * @param content  is an info payload content
     * @param headers contains SIP headers received with SIP INFO request
     */
    fun onInfoReceived(callBaseId: String, type: String, content: String, headers: Map<String, String>?) {
    }

    /**
     * Called when message to call is received
     *
     * @param callBaseId is an identifier of the call.
     * @param text message text
     */
    fun onMessageReceived(callBaseId: String, text: String) {
    }
}
