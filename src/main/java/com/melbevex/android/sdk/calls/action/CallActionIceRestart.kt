/*
 * Restarts ICE on the call's stream, optionally with new ICE servers, and renegotiates through a
 * ReInvite in the same order as the hold action: the offer is created and stored in start(), and
 * the local and remote descriptions are applied only after HandleAcceptReInvite. Every SDP error
 * path ends the action with complete(), so onFinish reports Success for those cases, and only
 * HandleRejectReInvite or the timeout reach fail(). Nothing is reverted, since
 * revertToPreviousState() keeps its empty base body, and no callback checks for cancellation.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallDirection
import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

internal class CallActionIceRestart(
    private val call: Call,
    private val notifyIceRestart: Boolean,
    private val iceServers: List<PeerConnection.IceServer>? = null
) : CallAction() {
    override fun start() {
        super.start()
        // iceServers defaults to null and is passed as is.
        call.pcStream.restartIce(iceServers)
        call.pcStream.createOffer(object : SdpCreateObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                call.callCore.localSDP = sdp
                Logger.i("${this@CallActionIceRestart} Local SDP is created = ")
                Logger.logLargeString(sdp.description)
                // notifyIceRestart is used only for the local info sent with this ReInvite.
                call.callCore.sendCallMessage(
                    MessageCallProto.ReInvite(
                        call.id,
                        null,
                        sdp.description,
                        call.callCore.prepareLocalInfo(null, notifyIceRestart)
                    )
                )
            }

            override fun onCreateFailure(error: String) {
                Logger.e("${this@CallActionIceRestart} Failed to create local description. $error")
                complete()
            }
        })
    }

    override fun onMessage(message: MessageCallProto) {
        when (message) {
            is MessageCallProto.HandleAcceptReInvite -> {
                // As in the hold action, a missing stored offer leaves the action Running until
                // the timeout.
                val localSdp = call.callCore.localSDP ?: return
                call.pcStream.setLocalDescription(localSdp, object : SdpSetObserver {
                    override fun onSetSuccess() {
                        val remoteSdp = SessionDescription(SessionDescription.Type.ANSWER, message.sdp)
                        call.callCore.initMids(remoteSdp.description)
                        // Completion waits until the remote answer is set or until either set call
                        // fails.
                        call.pcStream.setRemoteDescription(remoteSdp, call.direction == CallDirection.Incoming, object : SdpSetObserver {
                            override fun onSetSuccess() {
                                Logger.i("${this@CallActionIceRestart} Remote SDP is set")
                                complete()
                            }

                            override fun onSetFailure(error: String) {
                                Logger.e("${this@CallActionIceRestart} Failed to set remote SDP \u2013 $error")
                                complete()
                            }
                        })
                    }

                    override fun onSetFailure(error: String) {
                        Logger.e("${this@CallActionIceRestart} Failed to set local SDP \u2013 $error")
                        complete()
                    }
                })
            }
            is MessageCallProto.HandleRejectReInvite -> {
                // Rejected fails the action, and since there is no override, nothing is undone.
                fail(CallError.Rejected)
            }
            else -> {}
        }
    }
}
