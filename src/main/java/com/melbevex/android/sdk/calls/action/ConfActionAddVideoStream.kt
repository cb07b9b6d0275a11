/*
 * Adds a local video stream to a running conference by renegotiating the peer connection with the
 * server. start() checks that no video is already being sent, registers a stop listener and asks
 * pcStream to change direction with the new stream. The renegotiation event that follows builds an
 * offer and sends it as a ReInvite. The readyForRenegotiation flag makes sure this happens once.
 * The server's reply decides the outcome: on acceptance the stored offer and the returned answer
 * are applied and the stream is recorded in callCore.videoParameters, and on rejection the action
 * fails.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.Conference
import com.melbevex.android.sdk.calls.LocalVideoStream
import com.melbevex.android.sdk.calls.PCStreamCore
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.getVideoSendingMid
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

internal class ConfActionAddVideoStream(private val conference: Conference,
                               private val videoStream: LocalVideoStream) : CallAction() {
    /**
     * Gate for onRenegotiationNeeded. It is true only between start() and the first renegotiation
     * event, so each start sends at most one ReInvite.
     */
    private var readyForRenegotiation = false

    override fun onMessage(message: MessageCallProto) {
        if (state === State.Cancelled) {
            return
        }

        // The offer created in onRenegotiationNeeded is applied as the local description only
        // here, after the server accepts. If callCore.localSDP is null, the message is ignored and
        // the action stays pending.
        if (message is MessageCallProto.HandleAcceptReInvite) {
            conference.callCore.localSDP?.let { description ->
                conference.pcStream.setLocalDescription(description, object : SdpSetObserver {
                    override fun onSetSuccess() {
                        val answer = SessionDescription(SessionDescription.Type.ANSWER, message.sdp)
                        // The mids are rebuilt from the answer before it is applied. start()
                        // cleared them earlier.
                        conference.callCore.initMids(answer.description)
                        conference.pcStream.setRemoteDescription(answer, false, object : SdpSetObserver {
                            override fun onSetSuccess() {
                                Logger.d("${this@ConfActionAddVideoStream} Remote SDP is set")
                                // The stream is written into videoParameters only after both
                                // descriptions are set. Until then, revertToPreviousState restores
                                // the parameters without the new stream.
                                conference.callCore.videoParameters = conference.callCore.videoParameters.copy(
                                    localVideoStream = videoStream
                                )
                                conference.addResolutionChangeListener()
                                complete()
                            }

                            override fun onSetFailure(error: String) {
                                Logger.e("${this@ConfActionAddVideoStream} Failed to set remote SDP – $error")
                                fail(CallError.InternalError)
                            }
                        })
                    }

                    override fun onSetFailure(error: String) {
                        Logger.e("${this@ConfActionAddVideoStream} Failed to set local SDP – $error")
                        Logger.logLargeString(description.description)
                        fail(CallError.InternalError)
                    }
                })
            }
        }

        if (message is MessageCallProto.HandleRejectReInvite) {
            fail(CallError.Rejected)
        }
    }

    /**
     * The flag is checked first, so renegotiation events raised outside this action's own window
     * are skipped.
     */
    override fun onRenegotiationNeeded() {
        if (state === State.Cancelled || !readyForRenegotiation) {
            return
        }

        // The flag is cleared before createOffer runs, so a second renegotiation event arriving
        // while the offer is still being created cannot send another ReInvite.
        readyForRenegotiation = false
        conference.pcStream.createOffer(object : SdpCreateObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                // The offer is kept in callCore rather than set on the peer connection. onMessage
                // applies it once the ReInvite is accepted.
                conference.callCore.localSDP = sdp
                Logger.d("${this@ConfActionAddVideoStream} Local SDP is created = ")
                Logger.logLargeString(sdp.description)

                // The offer's video mid is added only if it is missing. For example, sending info
                // {"0": "audio"} with offer video mid "1" gives {"0": "audio", "1": "video"},
                // while an existing entry for "1" is left unchanged.
                val sendingMids = conference.pcStream.getSendingMidsInfo().toMutableMap()
                sdp.getVideoSendingMid()?.let { mid ->
                    if (!sendingMids.containsKey(mid)) {
                        sendingMids[mid] = "video"
                    }
                }

                conference.callCore.sendCallMessage(
                    MessageCallProto.ReInvite(
                        conference.id,
                        null,
                        sdp.description,
                        conference.callCore.prepareLocalInfo(sendingMids, false)
                    )
                )
            }

            override fun onCreateFailure(error: String) {
                Logger.e("${this@ConfActionAddVideoStream} Failed to create local SDP – $error")
                fail(CallError.InternalError)
            }
        })
    }
    
    /**
     * callCore.videoParameters still lacks the new stream unless the accept path finished, so this
     * resets pcStream to the earlier sending state.
     */
    override fun revertToPreviousState() {
        conference.pcStream.setState(conference.callCore.videoParameters)
    }

    override fun start() {
        super.start()

        // Only one local video stream can be sent at a time. A second one fails with
        // IncorrectOperation before any state is touched.
        if (conference.callCore.videoParameters.localVideoStream != null) {
            Logger.e("$this Failed – $videoStream is already sending, sending multiple streams is not currently supported")
            fail(CallError.IncorrectOperation)
            return
        }
        // The stop handler is stored in callCore and also registered on the stream, so stopping
        // the stream stops sending it through the conference.
        conference.callCore.onVideoStreamStop = conference::stopSendingVideoStream
        videoStream.addOnStopListener(conference.callCore.onVideoStreamStop)
        readyForRenegotiation = true
        conference.callCore.mids.clear()

        // The success callback is empty because progress continues through onRenegotiationNeeded.
        // Camera errors map to specific CallErrors, and any other error becomes InternalError.
        conference.pcStream.changeDirection(
            conference.callCore.videoParameters.copy(localVideoStream = videoStream),
            {},
            {
                fail(when (it) {
                    PCStreamCore.Error.CameraNotFound -> CallError.CameraNotFound
                    PCStreamCore.Error.CameraPermissionRequired -> CallError.MissingPermission
                    else -> CallError.InternalError
                })
            })
    }
}
