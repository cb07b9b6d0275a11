/*
 * Removes the local video stream from a conference's peer connection and renegotiates media
 * through a re-offer. start checks that video is being sent, arms readyForRenegotiation, clears
 * the mids and detaches the stop listener, then asks pcStream to drop the stream. The next
 * onRenegotiationNeeded creates an offer, stores it in callCore.localSDP and sends it in a
 * ReInvite. onMessage finishes the exchange: an accept applies the stored offer and then the
 * peer's answer, and clears the video parameters, while a reject fails the action. Once the action
 * is cancelled, both callbacks return without doing anything.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.Conference
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

internal class ConfActionRemoveVideoStream(private val conference: Conference) : CallAction() {

    /**
     * Set only in start and cleared by the first onRenegotiationNeeded, so this action creates at
     * most one offer even if renegotiation is signalled again.
     */
    private var readyForRenegotiation = false

    override fun onMessage(message: MessageCallProto) {
        if (state == State.Cancelled) {
            return
        }
        // The local offer is applied only here, after the peer has accepted, not when it was
        // created. If localSDP is null, the accept is dropped and the action neither completes nor
        // fails.
        if (message is MessageCallProto.HandleAcceptReInvite) {
            conference.callCore.localSDP?.let { localSdp ->
                conference.pcStream.setLocalDescription(
                    localSdp,
                    object : SdpSetObserver {
                        override fun onSetSuccess() {
                            val remoteSdp = SessionDescription(
                                SessionDescription.Type.ANSWER,
                                message.sdp
                            )
                            // The mids were cleared in start, so they are rebuilt from the answer
                            // text before the answer is applied.
                            conference.callCore.initMids(remoteSdp.description)
                            conference.pcStream.setRemoteDescription(
                                remoteSdp,
                                false,
                                object : SdpSetObserver {
                                    override fun onSetSuccess() {
                                        Logger.d("${this@ConfActionRemoveVideoStream} Remote SDP is set")
                                        conference.removeResolutionChangeListener()
                                        conference.callCore.videoParameters.localVideoStream?.removeOnStopListener(
                                            conference.callCore.onVideoStreamStop
                                        )
                                        // Video parameters are replaced only after both
                                        // descriptions are set, so a failure at either SDP step
                                        // leaves them unchanged for revertToPreviousState.
                                        conference.callCore.videoParameters =
                                            conference.callCore.videoParameters.copy(null)
                                        complete()
                                    }

                                    override fun onSetFailure(error: String) {
                                        Logger.e("${this@ConfActionRemoveVideoStream} Failed to set remote SDP – $error")
                                        fail(CallError.InternalError)
                                    }
                                })
                        }

                        override fun onSetFailure(error: String) {
                            Logger.e("${this@ConfActionRemoveVideoStream} Failed to set local SDP – $error")
                            Logger.logLargeString(localSdp.description)
                            fail(CallError.InternalError)
                        }
                    }
                )
            }
        }
        // A reject fails with Rejected; any message other than these two types is ignored.
        if (message is MessageCallProto.HandleRejectReInvite) {
            fail(CallError.Rejected)
        }
    }

    override fun onRenegotiationNeeded() {
        if (state == State.Cancelled) {
            return
        }
        if (readyForRenegotiation) {
            readyForRenegotiation = false
            conference.pcStream.createOffer(object : SdpCreateObserver {
                override fun onCreateSuccess(sdp: SessionDescription) {
                    // Saved so that the HandleAcceptReInvite branch can later apply this same
                    // offer as the local description.
                    conference.callCore.localSDP = sdp
                    Logger.d("${this@ConfActionRemoveVideoStream} Local SDP is created = ")
                    Logger.logLargeString(sdp.description)
                    conference.callCore.sendCallMessage(
                        MessageCallProto.ReInvite(
                            conference.id,
                            null,
                            sdp.description,
                            conference.callCore.prepareLocalInfo(null, false)
                        )
                    )
                }

                override fun onCreateFailure(error: String) {
                    Logger.e("${this@ConfActionRemoveVideoStream} Failed to create local SDP – $error")
                    fail(CallError.InternalError)
                }
            })
        }
    }

    override fun start() {
        super.start()
        // With no stream there is nothing to remove, so the action fails at once with
        // AlreadyInThisState and the flag is never armed.
        if (conference.callCore.videoParameters.localVideoStream == null) {
            Logger.e("$this Failed. Video is not currently sending")
            fail(CallError.AlreadyInThisState)
            return
        }
        // Armed before removeVideoStream so that a renegotiation signal raised by the removal
        // finds the flag already set.
        readyForRenegotiation = true
        conference.callCore.mids.clear()
        // The stop listener is detached here and again once the answer is set; both calls pass the
        // same callCore.onVideoStreamStop reference.
        conference.callCore.videoParameters.localVideoStream?.removeOnStopListener(
            conference.callCore.onVideoStreamStop
        )
        conference.pcStream.removeVideoStream()
    }

    /**
     * Resets pcStream to callCore.videoParameters, which still hold the video stream unless the
     * remote answer was already applied.
     */
    override fun revertToPreviousState() {
        conference.pcStream.setState(conference.callCore.videoParameters)
    }
}
