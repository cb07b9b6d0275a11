package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallDirection
import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.LocalVideoStream
import com.melbevex.android.sdk.calls.PCStreamCore
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.VideoStreamType
import com.melbevex.android.sdk.calls.getVideoSendingMid
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

/**
 * Adds videoStream as the call's outgoing video. start checks the request and puts the stream into
 * the peer connection, onRenegotiationNeeded sends one re-invite with a new offer, and onMessage
 * applies the peer's accept or reject. Every failure path after the stop listener is added calls
 * detachVideoStream before fail.
 */
internal class CallActionSendVideoStream(
    private val call: Call,
    private val videoStream: LocalVideoStream
) : CallAction() {

    // Set when the action starts; the first renegotiation afterwards sends the re-invite
    private var readyForRenegotiation = false

    /**
     * Acts on videoStream, the stream this action is sending. The stop
     * listener is removed before that stream's track is closed for this call.
     */
    private fun detachVideoStream() {
        videoStream.removeOnStopListener(call.callCore.onVideoStreamStop)
        videoStream.closeVideoTrackForCall(
            call.id, VideoSource.StopReason.InternalError
        )
    }

    override fun onMessage(message: MessageCallProto) {
        // A cancelled action ignores any later accept or reject, so a late answer is never applied
        // to the peer connection.
        if (state == State.Cancelled) {
            return
        }
        when (message) {
            is MessageCallProto.HandleAcceptReInvite -> {
                // The offer stored by onRenegotiationNeeded becomes the local description only
                // now, after the peer accepted. If no local SDP was stored, the message is ignored
                // and the action neither completes nor fails.
                call.callCore.localSDP?.let { localSDP ->
                    call.pcStream.setLocalDescription(
                        localSDP,
                        object : SdpSetObserver {
                            override fun onSetSuccess() {
                                val remoteDescription =
                                    SessionDescription(SessionDescription.Type.ANSWER, message.sdp)
                                // Mids are rebuilt from the answer SDP here, after start cleared
                                // them.
                                call.callCore.initMids(remoteDescription.description)
                                // The second argument is true only when the call's direction is
                                // Incoming.
                                call.pcStream.setRemoteDescription(remoteDescription,
                                    call.direction == CallDirection.Incoming,
                                    object : SdpSetObserver {
                                        override fun onSetSuccess() {
                                            Logger.d("${this@CallActionSendVideoStream} Remote SDP is set")
                                            // videoStream is kept in the parameters only if the
                                            // answer left a sending video track. The success
                                            // callback copies pcStream's resulting parameters back
                                            // into callCore, so later checks in start and
                                            // revertToPreviousState see them. Errors in this
                                            // update are ignored by the empty callback.
                                            call.pcStream.updateVideoParameters(
                                                call.callCore.videoParameters.copy(
                                                    localVideoStream = if (call.pcStream.hasSendingVideo) {
                                                        videoStream
                                                    } else null
                                                ),
                                                {
                                                    call.callCore.videoParameters = call.pcStream.videoParameters.copy()
                                                },
                                                {}
                                            )
                                            // The peer can accept the re-invite yet not take
                                            // video. hasSendingVideo then decides between
                                            // completing and failing with RejectedByUser.
                                            if (call.pcStream.hasSendingVideo) {
                                                complete()
                                            } else {
                                                Logger.i("${this@CallActionSendVideoStream} was rejected")
                                                detachVideoStream()
                                                fail(CallError.RejectedByUser)
                                            }
                                            // Runs on both branches, after complete or fail, so
                                            // pending video streams are checked either way.
                                            call.checkAndResumePendingVideoStreams()
                                        }

                                        // A failure to apply the answer detaches the stream so its
                                        // track is not left open for this call.
                                        override fun onSetFailure(error: String) {
                                            Logger.e("${this@CallActionSendVideoStream} Failed to set remote SDP – $error")
                                            detachVideoStream()
                                            fail(CallError.InternalError)
                                        }
                                    })
                            }

                            override fun onSetFailure(error: String) {
                                Logger.e("${this@CallActionSendVideoStream} Failed to set local SDP – $error")
                                // Logs the offer that could not be applied, to help diagnose the
                                // failure.
                                call.callCore.localSDP?.description?.let { Logger.logLargeString(it) }
                                detachVideoStream()
                                fail(CallError.InternalError)
                            }
                        })
                    return
                }
            }
            is MessageCallProto.HandleRejectReInvite -> {
                // An explicit reject fails with Rejected, which differs from the RejectedByUser
                // used when the peer accepts without taking video.
                detachVideoStream()
                fail(CallError.Rejected)
                return
            }
            else -> {}
        }
    }

    override fun onRenegotiationNeeded() {
        // Renegotiation requests are ignored before start arms the flag. Because the flag is
        // cleared next, only the first request after start sends a re-invite.
        if (state == State.Cancelled || !readyForRenegotiation) {
            return
        }
        readyForRenegotiation = false
        call.pcStream.createOffer(
            object : SdpCreateObserver {
                override fun onCreateSuccess(sessionDescription: SessionDescription) {
                    // The offer is stored so HandleAcceptReInvite can set it as the local
                    // description once the answer arrives.
                    call.callCore.localSDP = sessionDescription
                    Logger.d("${this@CallActionSendVideoStream} Local SDP is created = ")
                    Logger.logLargeString(sessionDescription.description)
                    // The copy lets the new mid be added without changing the map returned by
                    // pcStream.
                    val sendingMids = call.pcStream.getSendingMidsInfo().toMutableMap()
                    val videoSendingMid = sessionDescription.getVideoSendingMid()
                    // Register the new video sender's mid with its stream kind
                    if (videoSendingMid != null && !sendingMids.containsKey(videoSendingMid)) {
                        when (videoStream.type) {
                            VideoStreamType.Video -> {
                                sendingMids[videoSendingMid] = "video"
                            }
                            VideoStreamType.ScreenSharing -> {
                                sendingMids[videoSendingMid] = "screen_video"
                            }
                        }
                    }
                    // The re-invite carries the offer SDP and local info built from the extended
                    // mid map.
                    call.callCore.sendCallMessage(
                        MessageCallProto.ReInvite(
                            call.id,
                            null,
                            sessionDescription.description,
                            call.callCore.prepareLocalInfo(sendingMids, false)
                        )
                    )
                }

                override fun onCreateFailure(error: String) {
                    Logger.e("${this@CallActionSendVideoStream} renegotiation, Failed to create local SDP – $error")
                    // If no offer can be created, the stream is detached and no re-invite is sent.
                    detachVideoStream()
                    fail(CallError.InternalError)
                }
            })
    }

    override fun revertToPreviousState() {
        // Restores pcStream from callCore.videoParameters. This action writes those parameters
        // only after the answer is applied, so an unaccepted stream is dropped.
        call.pcStream.setState(call.callCore.videoParameters.copy())
    }

    override fun start() {
        super.start()
        // Requesting the stream that is already recorded as sending fails at once.
        if (videoStream == call.callCore.videoParameters.localVideoStream) {
            Logger.i("$this Failed – $videoStream is already sending")
            fail(CallError.AlreadyInThisState)
            return
        }
        // A held call fails before any listener is added, so there is nothing to detach.
        if (call.pcStream.isOnHold) {
            Logger.w("$this Failed – Call is on hold")
            fail(CallError.MediaIsOnHold)
            return
        }
        // The handler is stored on callCore so detachVideoStream removes this same instance. When
        // the stream stops, the call stops sending it.
        call.callCore.onVideoStreamStop = { stopReason -> call.stopSendingVideoStream(stopReason) }
        videoStream.addOnStopListener(call.callCore.onVideoStreamStop)
        // Set before updateVideoParameters, so a renegotiation raised while the new stream is
        // applied is handled.
        readyForRenegotiation = true
        // Cleared so initMids can fill the mids from the peer's answer.
        call.callCore.mids.clear()
        // Only pcStream gets the new stream here. callCore.videoParameters stays unchanged until
        // the answer is applied.
        call.pcStream.updateVideoParameters(
            call.callCore.videoParameters.copy(
                localVideoStream = videoStream
            ),
            {},
            { error ->
                detachVideoStream()
                // Camera errors map to matching call errors, and any other error becomes
                // InternalError.
                when (error) {
                    PCStreamCore.Error.CameraNotFound ->
                        fail(CallError.CameraNotFound)
                    PCStreamCore.Error.CameraPermissionRequired ->
                        fail(CallError.MissingPermission)
                    else ->
                        fail(CallError.InternalError)
                }
            }
        )
    }
}
