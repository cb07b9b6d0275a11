package com.melbevex.android.sdk.calls

/**
 * Implement this interface and subscribe to events to handle different participant events
 */
interface EndpointListener {

    /**
     * This method is called when the endpoint adds [RemoteVideoStream]
     * @param endpoint Received [RemoteVideoStream] participant
     * @param videoStream Received [RemoteVideoStream]
     */
    fun onRemoteVideoStreamAdded(endpoint: Endpoint, videoStream: RemoteVideoStream) {}

    /**
     * This method is called when the endpoint removes [RemoteVideoStream]
     * @param endpoint Received [RemoteVideoStream] participant
     * @param videoStream Received [RemoteVideoStream]
     */
    fun onRemoteVideoStreamRemoved(endpoint: Endpoint, videoStream: RemoteVideoStream) {
    }

    /**
     * This method is called when the endpoint mute state has changed
     * @param endpoint Endpoint whose mute state changed
     * @param muted new mute state
     */
    fun onEndpointMuteStateChanged(endpoint: Endpoint, muted: Boolean) {
    }

    /**
     * This method is called when the endpoint sent "Voice Activity" information
     * @param endpoint Endpoint with voice activity
     * @param voiceDetected voice detection status
     */
    fun onEndpointVoiceActivityChanged(endpoint: Endpoint, voiceDetected: Boolean) {
    }

    /**
     * This method is called when the current client starts to receive a video stream from the participant
     * @param endpoint Endpoint that sends a video
     * @param videoStream Received [RemoteVideoStream]
     */
    fun onStartReceivingVideoStream(endpoint: Endpoint, videoStream: RemoteVideoStream) {}

    /**
     * This method is called when the current client stops to receive video stream from the participant
     * @param endpoint Endpoint that stops sending a video
     * @param videoStream Received [RemoteVideoStream]
     * @param reason Reason for stopping video stream receiving
     */
    fun onStopReceivingVideoStream(
        endpoint: Endpoint,
        videoStream: RemoteVideoStream,
        reason: VideoStreamReceiveStopReason
    ) {}
}
