/*
 * Answers a peer's re-offer on a sub-call. start applies the received SDP as the remote
 * description, creates an answer, sets it as the local description and sends it in an
 * AcceptReInvite message. Each step begins only from the previous step's success callback. Every
 * failure is logged and then completes the action rather than failing it, so nothing is sent to
 * the peer and no error is reported through fail.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.SubCallBase
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

internal class SubCallActionHandleReInvite(
    private val call: SubCallBase,
    private val sdp: SessionDescription
) : CallAction() {

    override fun start() {
        super.start()
        // Mids are taken from the offer text before the offer is applied to the connection.
        call.initMids(sdp.description)
        call.pcStream.setRemoteDescription(
            sdp,
            false,
            object : SdpSetObserver {
                override fun onSetSuccess() {
                    Logger.d("${this@SubCallActionHandleReInvite} Remote SDP is set")
                    call.pcStream.createAnswer(object : SdpCreateObserver {
                        // This sdp parameter shadows the constructor's offer, so from here on sdp
                        // refers to the local answer.
                        override fun onCreateSuccess(sdp: SessionDescription) {
                            Logger.i("${this@SubCallActionHandleReInvite} Local SDP is created")
                            call.pcStream.setLocalDescription(
                                sdp,
                                object : SdpSetObserver {
                                    override fun onSetSuccess() {
                                        Logger.i("${this@SubCallActionHandleReInvite} Local SDP is set = ")
                                        Logger.logLargeString(sdp.description)
                                        // The answer is sent only after it has been set locally,
                                        // so the peer never receives an answer that the connection
                                        // rejected.
                                        call.sendCallMessage(
                                            MessageCallProto.AcceptReInvite(
                                                call.id,
                                                null,
                                                sdp.description,
                                                call.prepareLocalInfo()
                                            )
                                        )
                                        complete()
                                    }

                                    override fun onSetFailure(error: String) {
                                        Logger.e("${this@SubCallActionHandleReInvite} Failed to set local SDP – $error")
                                        // A failure at this point still completes the action, and
                                        // no AcceptReInvite is sent.
                                        complete()
                                    }
                                }
                            )
                        }

                        override fun onCreateFailure(error: String) {
                            Logger.e("${this@SubCallActionHandleReInvite} Failed to create local SDP – $error")
                            complete()
                        }
                    })
                }

                override fun onSetFailure(error: String) {
                    Logger.e("${this@SubCallActionHandleReInvite} Failed to set remote SDP – $error")
                    complete()
                }
            })
    }
}
