/*
 * Restarts ICE for a conference and renegotiates it with the peer. start restarts ICE with the
 * optional server list, creates an offer, stores it in callCore.localSDP and sends it as a
 * re-invite. The action then waits in onMessage for the reply. An accept applies the stored offer
 * as the local description and the reply SDP as the remote answer, then completes. A reject fails
 * the action with Rejected. The offer is applied locally only after acceptance, so localSDP must
 * still hold it when the reply arrives.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.Conference
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

internal class ConfActionIceRestart(
    private val conference: Conference,
    private val notifyIceRestart: Boolean,
    private val iceServers: List<PeerConnection.IceServer>? = null
) : CallAction() {

    /**
     * If localSDP is null when the accept arrives, nothing is applied and this method neither
     * completes nor fails the action.
     */
    override fun onMessage(message: MessageCallProto) {
        if (message is MessageCallProto.HandleAcceptReInvite) {
            val localSDP = conference.callCore.localSDP
            if (localSDP != null) {
                conference.pcStream.setLocalDescription(localSDP, object : com.melbevex.android.sdk.calls.SdpSetObserver {
                    override fun onSetSuccess() {
                        val remoteSDP = SessionDescription(
                            SessionDescription.Type.ANSWER,
                            message.sdp)
                        // Mids are read from the answer text before it is applied as the remote
                        // description.
                        conference.callCore.initMids(remoteSDP.description)
                        conference.pcStream.setRemoteDescription(remoteSDP, false, object : com.melbevex.android.sdk.calls.SdpSetObserver {
                            override fun onSetSuccess() {
                                Logger.i("${this@ConfActionIceRestart} Remote SDP is set")
                                complete()
                            }

                            // A failure to set either description still ends in complete rather
                            // than fail, so the restart counts as finished even when the answer
                            // could not be applied.
                            override fun onSetFailure(error: String) {
                                Logger.e("${this@ConfActionIceRestart} Failed to set remote SDP – $error")
                                complete()
                            }
                        })
                    }

                    override fun onSetFailure(error: String) {
                        Logger.e("${this@ConfActionIceRestart} Failed to set local SDP – $error")
                        complete()
                    }
                })
            }
        } else if (message is MessageCallProto.HandleRejectReInvite) {
            fail(CallError.Rejected)
        }
    }

    override fun start() {
        super.start()
        // The restart comes before createOffer so that the offer created next follows the
        // restarted ICE state.
        conference.pcStream.restartIce(iceServers)
        conference.pcStream.createOffer(object : com.melbevex.android.sdk.calls.SdpCreateObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                conference.callCore.localSDP = sdp
                Logger.i("${this@ConfActionIceRestart} Local SDP is created = "); Logger.logLargeString(sdp.description)
                conference.callCore.sendCallMessage(MessageCallProto.ReInvite(
                    conference.id,
                    null,
                    sdp.description,
                    conference.callCore.prepareLocalInfo(null, notifyIceRestart)
                ))
            }

            // An offer that cannot be created also completes the action, and no re-invite is sent.
            override fun onCreateFailure(error: String) {
                Logger.e("${this@ConfActionIceRestart} Failed to create local SDP – $error")
                complete()
            }
        })

    }
}
