/*
 * Callback contract a call's peer connection stream uses to report ICE candidates and state
 * changes, remote audio and video streams as they appear and disappear, and the need to
 * renegotiate.
 */
package com.melbevex.android.sdk.calls

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.PeerConnection.IceGatheringState

/**
 * Events of a call's peer connection stream (PCStreamCore) that its CallCore handles.
 */
internal interface PCStreamListener {
    fun onIceCandidate(candidate: IceCandidate)
    fun onIceConnectionChange(iceConnectionState: IceConnectionState)
    fun onIceGatheringChange(iceGatheringState: IceGatheringState)
    fun onRemoteAudioStreamAdded(audioStream: RemoteAudioStream)
    fun onRemoteVideoStreamAdded(videoStream: RemoteVideoStream)
    /**
     * Removal passes only the stream id, not the stream object.
     */
    fun onRemoteAudioStreamRemoved(audioStreamId: String)
    fun onRemoteVideoStreamRemoved(videoStreamId: String)
    fun onRenegotiationNeeded()
}
