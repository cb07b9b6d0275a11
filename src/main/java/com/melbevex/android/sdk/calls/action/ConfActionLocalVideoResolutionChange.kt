/*
 * Applies a new local video resolution to a conference's simulcast sending. If the number of
 * simulcast layers stays the same, start reconfigures the layers in place and completes at once,
 * with no signalling. If the number changes, start adapts the stream and sets
 * readyForRenegotiation. The next onRenegotiationNeeded then creates an offer, stores it in
 * localSDP and sends it as a re-invite. onMessage applies the offer and the peer's answer on
 * accept, or fails with Rejected. Both callbacks return early once the action is cancelled.
 */
package com.melbevex.android.sdk.calls.action

import android.util.Size
import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.Conference
import com.melbevex.android.sdk.calls.getVideoSendingMid
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

internal class ConfActionLocalVideoResolutionChange(
    private val conference: Conference,
    private val resolution: Size
) : CallAction() {

    /**
     * This flag is set only on the path where the layer count changes. The first
     * onRenegotiationNeeded consumes it, so later renegotiation events do not create another
     * offer.
     */
    private var readyForRenegotiation = false

    override fun onMessage(message: MessageCallProto) {
        if (state == State.Cancelled) return
        // Unlike the ICE restart flow, a failure to set either description fails the action with
        // InternalError instead of completing it.
        if (message is MessageCallProto.HandleAcceptReInvite) {
            val localSDP = conference.callCore.localSDP
            if (localSDP != null) {
                conference.pcStream.setLocalDescription(localSDP, object : com.melbevex.android.sdk.calls.SdpSetObserver {
                    override fun onSetSuccess() {
                        val remoteSDP = SessionDescription(
                            SessionDescription.Type.ANSWER,
                            message.sdp)
                        conference.callCore.initMids(remoteSDP.description)
                        conference.pcStream.setRemoteDescription(remoteSDP, false, object : com.melbevex.android.sdk.calls.SdpSetObserver {
                            override fun onSetSuccess() {
                                Logger.d("${this@ConfActionLocalVideoResolutionChange} ConfActionLocalVideoResolutionChange: accept: remote description is set")
                                complete()
                            }

                            override fun onSetFailure(error: String) {
                                Logger.e("${this@ConfActionLocalVideoResolutionChange} ConfActionLocalVideoResolutionChange: accept: Failed to set remote SDP: $error")
                                fail(CallError.InternalError)
                            }
                        })
                    }

                    override fun onSetFailure(error: String) {
                        Logger.e("${this@ConfActionLocalVideoResolutionChange} ConfActionLocalVideoResolutionChange: accept: Failed to set local SDP: $error")
                        // The rejected local offer is logged in full so the failing SDP can be
                        // inspected.
                        Logger.logLargeString(localSDP.description)
                        fail(CallError.InternalError)
                    }
                })
            }
        }
        if (message is MessageCallProto.HandleRejectReInvite) {
            fail(CallError.Rejected)
        }
    }

    override fun start() {
        super.start()
        // Only a change in the layer count leads to SDP renegotiation. When the count is the same,
        // the new resolution is handled locally and the action finishes without messaging the
        // peer.
        val isSimulcastLayersNumberChanged = conference.pcStream.isSimulcastLayersNumberChanged(resolution)
        if (!isSimulcastLayersNumberChanged) {
            conference.pcStream.reconfigureSimulcastLayers(resolution)
            complete()
        } else {
            conference.pcStream.adaptVideoResolutionChangeForSimulcast(resolution)
            readyForRenegotiation = true
        }
    }

    override fun onRenegotiationNeeded() {
        if (state == State.Cancelled) return
        if (readyForRenegotiation) {
            // The flag is cleared before the asynchronous offer creation, so a renegotiation event
            // that arrives meanwhile finds it false and does nothing.
            readyForRenegotiation = false
            conference.pcStream.createOffer(object : com.melbevex.android.sdk.calls.SdpCreateObserver {
                override fun onCreateSuccess(sdp: SessionDescription) {
                    conference.callCore.localSDP = sdp
                    Logger.d("${this@ConfActionLocalVideoResolutionChange} ConfActionLocalVideoResolutionChange: renegotiation: local description is created = "); Logger.logLargeString(sdp.description)
                    conference.callCore.sendCallMessage(MessageCallProto.ReInvite(
                        conference.id,
                        null,
                        sdp.description,
                        conference.callCore.prepareLocalInfo(
                            conference.pcStream.getSendingMidsInfo().toMutableMap().apply {
                                val mid = sdp.getVideoSendingMid()
                                if (mid != null && !containsKey(mid)) {
                                    put(mid, "video")
                                }
                            },
                            false
                        )
                    ))
                }

                override fun onCreateFailure(error: String) {
                    Logger.e("${this@ConfActionLocalVideoResolutionChange} ConfActionLocalVideoResolutionChange: renegotiation: Failed to create offer: $error")
                    fail(CallError.InternalError)
                }
            })
        }
    }

    /**
     * Nothing is undone here. Simulcast changes already made in start stay in place after a
     * revert.
     */
    override fun revertToPreviousState() { }
}
