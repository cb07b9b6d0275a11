/*
 * Completes conference call setup once the remote answer SDP has been applied. If applying it
 * fails, the call ends with an internal error. If it succeeds, the answer is stored, the call is
 * marked connected, an ICE timeout is armed, and call listeners are notified.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.util.CallUtils
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.concurrent.TimeUnit

internal class ConferenceSdpSetObserver(
    private val conference: Conference,
    private val sdpAnswer: SessionDescription,
    private val message: MessageCallProto.HandleConnectionConnected
) : SdpSetObserver {
    override fun onSetFailure(error: String) {
        Logger.e("${conference.callInfo} Failed to set remote SDP \u2013 $error")
        conference.callCore.failCallWithInternalError()
    }

    override fun onSetSuccess() {
        Logger.i(conference.callInfo + " Remote SDP is set")
        // Twenty seconds after the SDP is set, checkIceTimeout runs on the conference executor and
        // reports a timeout only if ICE has not reached CONNECTED or COMPLETED by then.
        val iceTimeoutMs = 20000L
        conference.callCore.remoteSDP = sdpAnswer
        // Report an ICE timeout if the connection is not established in time
        conference.callCore.iceTimeout = conference.executor.schedule(
            Runnable { checkIceTimeout(conference) },
            iceTimeoutMs,
            TimeUnit.MILLISECONDS
        )
        conference.callCore.state = CallState.Connected
        // A stop handler is attached only when a local video stream exists, so stopping that
        // source stops video sending in the conference.
        conference.callCore.getLocalVideoStream()?.let {
            conference.callCore.onVideoStreamStop = ConferenceVideoStopHandler(conference)
            it.addOnStopListener(conference.callCore.onVideoStreamStop)
        }
        conference.callCore.callStartTime = System.currentTimeMillis()
        // Listeners are iterated over a copy, so a listener that removes itself during the
        // callback does not disturb the loop. withVideo is always false, and empty cleaned headers
        // become null.
        for (listener in conference.callCore.copyListeners()) {
            val headers = CallUtils.cleanHeaders(message.headers)
            listener.onCallConnected(
                conference.id,
                false,
                if (headers.isNotEmpty()) headers else null,
                message.userDisplayName,
                message.sipUri
            )
        }
    }

    companion object {
        fun checkIceTimeout(conference: Conference) {
            if (conference.callCore.iceConnectionState != PeerConnection.IceConnectionState.COMPLETED
                && conference.callCore.iceConnectionState != PeerConnection.IceConnectionState.CONNECTED
            ) {
                conference.callCore.iceTimeoutHappened = true
                for (listener in conference.callCore.copyListeners()) {
                    listener.onICETimeout(conference.id)
                }
            }
        }
    }
}
