/*
 * Puts the call on hold or takes it off hold through an SDP re-offer. start() changes the stream
 * direction, creates an offer, stores it in callCore.localSDP and sends it as a ReInvite.
 * onMessage() then applies the stored offer and the peer's answer on HandleAcceptReInvite, or
 * fails with Rejected on HandleRejectReInvite. When fail() runs with a reverting error,
 * revertToPreviousState() sets the direction back.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallDirection
import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

internal class CallActionHold(
    private val call: Call,
    private val value: Boolean
) : CallAction() {
    override fun start() {
        super.start()
        // Asking for the hold state the stream already has ends the action at once with
        // AlreadyInThisState.
        if (call.pcStream.isOnHold == value) {
            Logger.w("$this failed. Already in this state")
            fail(CallError.AlreadyInThisState)
            return
        }
        // Changed before createOffer() and undone by revertToPreviousState() if the action later
        // fails with a reverting error.
        call.pcStream.changeDirectionForHold(value)
        call.pcStream.createOffer(object : SdpCreateObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                // Callbacks that arrive after cancel() are dropped, so a cancelled action neither
                // sends a ReInvite nor calls fail().
                if (state == State.Cancelled) {
                    return
                }
                Logger.d("${this@CallActionHold} Local SDP is created =")
                Logger.logLargeString(sdp.description)
                // Kept here because the local description is set only once the peer accepts, and a
                // rejected ReInvite leaves it unset.
                call.callCore.localSDP = sdp
                call.callCore.sendCallMessage(
                    MessageCallProto.ReInvite(
                        call.id,
                        null,
                        sdp.description,
                        call.callCore.prepareLocalInfo(null, false)
                    )
                )
            }

            override fun onCreateFailure(error: String) {
                if (state == State.Cancelled) {
                    return
                }
                Logger.e("${this@CallActionHold} Failed to create local description. $error")
                fail(CallError.InternalError)
            }
        })
    }

    override fun onMessage(message: MessageCallProto) {
        if (state == State.Cancelled) {
            return
        }
        when (message) {
            is MessageCallProto.HandleAcceptReInvite -> {
                // Without a stored offer the accept is ignored, and the action stays Running until
                // the 25,000 ms timeout fails it.
                val localSdp = call.callCore.localSDP ?: return
                call.pcStream.setLocalDescription(localSdp, object : SdpSetObserver {
                    override fun onSetSuccess() {
                        if (state == State.Cancelled) {
                            return
                        }
                        val remoteSdp = SessionDescription(SessionDescription.Type.ANSWER, message.sdp)
                        call.callCore.initMids(remoteSdp.description)
                        // The second argument says whether this call is incoming, and success here
                        // is the only path to complete().
                        call.pcStream.setRemoteDescription(remoteSdp, call.direction == CallDirection.Incoming, object : SdpSetObserver {
                            override fun onSetSuccess() {
                                Logger.d("${this@CallActionHold} Remote SDP is set")
                                complete()
                            }

                            override fun onSetFailure(error: String) {
                                Logger.e("${this@CallActionHold} Failed to set remote SDP \u2013 $error")
                                fail(CallError.InternalError)
                            }
                        })
                    }

                    override fun onSetFailure(error: String) {
                        if (state == State.Cancelled) {
                            return
                        }
                        Logger.e("${this@CallActionHold} Failed to set local SDP \u2013 $error")
                        fail(CallError.InternalError)
                    }
                })
            }
            is MessageCallProto.HandleRejectReInvite -> {
                // Rejected is a reverting error, so fail() sets the direction back before onFinish
                // reports it.
                fail(CallError.Rejected)
            }
            else -> {}
        }
    }

    override fun revertToPreviousState() {
        call.pcStream.changeDirectionForHold(!value)
    }
}
