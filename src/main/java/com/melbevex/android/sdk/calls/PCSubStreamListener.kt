package com.melbevex.android.sdk.calls

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.PeerConnection.IceGatheringState

/**
 * ICE events of a conference sub-stream (PCSubStream), handled by its sub call.
 */
interface PCSubStreamListener {
    fun onIceCandidate(candidate: IceCandidate)
    fun onIceConnectionChange(iceConnectionState: IceConnectionState)
    fun onIceGatheringChange(iceGatheringState: IceGatheringState)
}
