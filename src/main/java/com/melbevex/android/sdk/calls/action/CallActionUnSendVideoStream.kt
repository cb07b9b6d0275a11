/*
 * Stops sending the local video stream of a call. start checks that the call is not on hold and
 * has a local stream. If the peer connection is sending video, start removes the track and waits.
 * onRenegotiationNeeded then creates an offer and sends it as a ReInvite, and onMessage finishes
 * on the peer's answer. The offer is kept in callCore.localSDP and applied only after
 * HandleAcceptReInvite arrives, first as the local and then as the remote description. When no
 * video is on the connection, the stream is closed locally and the action completes at once,
 * without any negotiation.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallDirection
import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

internal class CallActionUnSendVideoStream(private val call: Call) : CallAction() {

    // Set once the local video stream is removed; the next renegotiation sends a re-invite
    private var readyForRenegotiation = false

    /**
     * Hold is checked before the missing stream, so a held call fails with MediaIsOnHold even if
     * nothing is being sent.
     */
    override fun start() {
        super.start()
        if (call.pcStream.isOnHold) {
            Logger.w("$this Failed – Call is on hold")
            fail(CallError.MediaIsOnHold)
            return
        }
        if (call.callCore.videoParameters.localVideoStream == null) {
            Logger.e("$this Failed – video is not currently sending")
            fail(CallError.AlreadyInThisState)
            return
        }
        if (call.pcStream.hasSendingVideo) {
            readyForRenegotiation = true
            // The mids are emptied here and rebuilt by initMids from the answer SDP once the peer
            // accepts the re-invite.
            call.callCore.mids.clear()
            call.callCore.videoParameters.localVideoStream?.removeOnStopListener(
                call.callCore.onVideoStreamStop)
            // Under WebRTC rules, removing a sending track marks the connection as needing
            // negotiation, which leads into onRenegotiationNeeded below.
            call.pcStream.removeLocalVideoStream()
        } else {
            Logger.d("$this – Video is not currently being sent. Closing the ${call.callCore.videoParameters.localVideoStream} for the call")
            call.callCore.videoParameters.localVideoStream?.removeOnStopListener(
                call.callCore.onVideoStreamStop)
            call.callCore.videoParameters.localVideoStream?.closeVideoTrackForCall(
                call.id, VideoSource.StopReason.Normal)
            call.callCore.videoParameters = call.callCore.videoParameters.copy(localVideoStream = null)
            complete()
        }
    }

    override fun onRenegotiationNeeded() {
        // The flag is reset before createOffer, so a second renegotiation callback for the same
        // action does not send a second ReInvite.
        if (state != State.Cancelled && readyForRenegotiation) {
            readyForRenegotiation = false
            call.pcStream.createOffer(object : SdpCreateObserver {
                override fun onCreateSuccess(sdp: SessionDescription) {
                    // The offer is stored but not yet applied as the local description; that
                    // happens only when HandleAcceptReInvite arrives.
                    call.callCore.localSDP = sdp
                    Logger.d("${this@CallActionUnSendVideoStream} Local SDP is created = ")
                    Logger.logLargeString(sdp.description)
                    // The ReInvite carries the call id, a null second field, the offer text and
                    // local info prepared with null and false.
                    call.callCore.sendCallMessage(MessageCallProto.ReInvite(
                        call.id,
                        null,
                        sdp.description,
                        call.callCore.prepareLocalInfo(null, false)
                    ))
                }

                override fun onCreateFailure(error: String) {
                    Logger.e("${this@CallActionUnSendVideoStream} Failed to create local SDP – $error")
                    fail(CallError.InternalError)
                }
            })
        }
    }

    override fun onMessage(message: MessageCallProto) {
        if (state != State.Cancelled) {
            when (message) {
                is MessageCallProto.HandleAcceptReInvite -> {
                    // If no offer was stored, the accept is ignored and the action stays pending.
                    call.callCore.localSDP?.let { localSDP ->
                        call.pcStream.setLocalDescription(localSDP, object : SdpSetObserver
                        {
                            override fun onSetSuccess() {
                                val remoteSdp = SessionDescription(
                                    SessionDescription.Type.ANSWER,
                                    message.sdp
                                )
                                // The mids are taken from the answer text before it is applied to
                                // the connection.
                                call.callCore.initMids(remoteSdp.description)
                                // The second argument is true only when the call direction is
                                // Incoming.
                                call.pcStream.setRemoteDescription(remoteSdp, call.direction ==
                                        CallDirection.Incoming, object : SdpSetObserver
                                {
                                    override fun onSetSuccess() {
                                        Logger.d("${this@CallActionUnSendVideoStream} Remote SDP is set")
                                        call.callCore.videoParameters.localVideoStream?.removeOnStopListener(
                                            call.callCore.onVideoStreamStop)
                                        // localVideoStream is cleared only here, after both
                                        // descriptions succeed. On any failure path it still holds
                                        // the stream.
                                        call.callCore.videoParameters =
                                            call.callCore.videoParameters.copy(localVideoStream = null)
                                        complete()
                                    }

                                    override fun onSetFailure(error: String) {
                                        Logger.e("${this@CallActionUnSendVideoStream} Failed to set remote SDP – $error")
                                        fail(CallError.InternalError)
                                    }
                                })
                            }

                            override fun onSetFailure(error: String) {
                                Logger.e("${this@CallActionUnSendVideoStream} Failed to set local SDP – $error")
                                call.callCore.localSDP?.description?.let {
                                    Logger.logLargeString(it)
                                }
                                fail(CallError.InternalError)
                            }
                        })
                    } ?: return
                }
                is MessageCallProto.HandleRejectReInvite -> fail(CallError.Rejected)
                else -> {}
            }
        }
    }

    /**
     * A copy of the current video parameters is pushed back to the peer connection stream. After a
     * failed negotiation, this copy still includes the local video stream.
     */
    override fun revertToPreviousState() {
        call.pcStream.setState(call.callCore.videoParameters.copy())
    }

}
