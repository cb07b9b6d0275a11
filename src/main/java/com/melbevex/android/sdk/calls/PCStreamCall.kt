/*
 * Drives one WebRTC peer connection for a call: it starts local media, answers a remote offer,
 * adds, replaces and removes the local video track, puts the call on hold and back, sends DTMF
 * tones and reports the negotiated video directions. The operations read and rewrite state held in
 * PCStreamCore, such as videoParameters, activeAudioStream, the sending transceiver mids and the
 * saved hold directions, so that state has to match the transceivers. Creating a video track is
 * asynchronous, and its callbacks post their work to callExecutor before they touch the peer
 * connection or the state. Several changes then call listener?.onRenegotiationNeeded() and leave
 * the offer/answer exchange to the listener. updateVideoParameters is the entry point that chooses
 * between replacing the stream and changing direction.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpParameters
import org.webrtc.RtpTransceiver
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

/**
 * Adds the call-specific operations on top of PCStreamCore and passes every constructor argument
 * straight to it.
 */
internal class PCStreamCall(
    callId: String,
    iceServers: List<PeerConnection.IceServer>,
    audioParameters: PCAudioParameters,
    videoParameters: PCVideoParameters,
    callExecutor: ScheduledExecutorService
): PCStreamCore(callId, iceServers, audioParameters, videoParameters, callExecutor) {
    /**
     * Prefix for every log line of this class, so that messages from different calls can be told
     * apart.
     */
    override val pcInfo: String
        get() = "PCStreamCall [$callId]"

    init {
        Logger.i("$pcInfo iceServers = $iceServers")
    }

    /**
     * Attaches a local video stream to the first video transceiver that is not stopped. It falls
     * back to createVideoTransceiver when the remote client rules, a missing transceiver or a
     * missing sender prevent reuse.
     */
    private fun addVideoStream(videoStream: LocalVideoStream,
                               receive: Boolean,
                               onSuccess: () -> Unit,
                               onFailure: (PCStreamCore.Error) -> Unit) {
        Logger.i("$pcInfo addVideoStream: $videoStream, receive: $receive")
        if (isDisposed()) return
        // With a WebV4 remote, the existing transceiver is reused only while a remote offer is
        // pending (HAVE_REMOTE_OFFER). In every other signaling state a new transceiver is
        // created.
        if (remoteClientPlatform.isWebV4() && peerConnection.signalingState() != PeerConnection.SignalingState.HAVE_REMOTE_OFFER) {
            createVideoTransceiver(videoStream, receive, onSuccess, onFailure)
            return
        }
        val videoTransceiver = peerConnection.transceivers.firstOrNull {
            it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                    && !it.isStopped }
        if (videoTransceiver == null) {
            Logger.e("$pcInfo addVideoStream: transceivers not found")
            createVideoTransceiver(videoStream, receive, onSuccess, onFailure)
            return
        }
        val sender = videoTransceiver.sender
        if (sender == null) {
            Logger.w("$pcInfo addVideoStream: video transceiver does not have a sender")
            createVideoTransceiver(videoStream, receive, onSuccess, onFailure)
            return
        }
        // When the transceiver reports no sender id, a random UUID is used, so the track is always
        // created with some id.
        val senderId: String = videoTransceiver.senderId() ?: UUID.randomUUID().toString()
        videoStream.createVideoTrackForCall(
            callId,
            senderId, {
                // The track callback posts its work to callExecutor, so sender, transceiver and
                // videoParameters changes happen on that executor.
                callExecutor.execute {
                    // A failed setTrack is only logged. The flow continues and still ends in
                    // onSuccess.
                    val isSuccess = sender.setTrack(it, false)
                    if (!isSuccess) Logger.e("$pcInfo addVideoStream: failed to set track to sender, transceiver: ${videoTransceiver.mid}")
                    Logger.i("$pcInfo addVideoStream before: direction: ${videoTransceiver.direction}, current direction: ${videoTransceiver.currentDirection}")
                    // Records the new stream and receive flag before the direction and codec are
                    // applied from videoParameters.
                    videoParameters = videoParameters.copy(
                        localVideoStream = videoStream,
                        videoReceiveEnabled = receive
                    )
                    // Sending is switched on, and receiving follows the requested flag.
                    setDirection(videoTransceiver, true, receive)
                    // A codec preference is applied only when it is not Auto; Auto leaves the
                    // negotiated default.
                    if (videoParameters.codec != VideoCodec.Auto) {
                        videoTransceiver.setPreferredVideoCodec(videoParameters.codec)
                    }
                    listener?.onRenegotiationNeeded()
                    Logger.i("$pcInfo addVideoStream after: direction: ${videoTransceiver.direction}, current direction: ${videoTransceiver.currentDirection}")
                    // The recorded mid is what replaceVideoStream and removeLocalVideoStream later
                    // match on to find this sending transceiver.
                    videoSendingTransceiverMid = videoTransceiver.mid
                    onSuccess()
                }
        }, {
            // A track creation error is turned into a PCStreamCore.Error on the executor before it
            // reaches the caller.
            callExecutor.execute {
                onFailure(it.toPcStreamError())
            }
        })
    }

    /**
     * Compares the old and new localVideoStream. None to some adds video, and some to none removes
     * it. None to none with a changed receive flag only flips receiving. Anything else reapplies
     * the direction from the new parameters.
     */
    private fun changeDirection(newVideoParameters: PCVideoParameters,
                                onSuccess: () -> Unit,
                                onFailure: (PCStreamCore.Error) -> Unit) {
        Logger.i("$pcInfo changeDirection: sending transceivers: audio: $audioSendingTransceiverMid, video: $videoSendingTransceiverMid")
        if (isDisposed()) {
            Logger.e("$pcInfo changeDirection: is disposed")
            onFailure(PCStreamCore.Error.Disposed)
            return
        }
        val oldVideoParameters = videoParameters
        // After addVideoStream succeeds, videoParameters is replaced with newVideoParameters as a
        // whole, which overrides the partial copy that addVideoStream made.
        if (oldVideoParameters.localVideoStream == null && newVideoParameters.localVideoStream != null) {
            addVideoStream(
                newVideoParameters.localVideoStream,
                newVideoParameters.videoReceiveEnabled, {
                    videoParameters = newVideoParameters
                    onSuccess()
                }, onFailure
            )
            return
        }
        // Removal reports success at once, even when removeLocalVideoStream returns early because
        // the call is disposed or no stream is set.
        if (oldVideoParameters.localVideoStream != null && newVideoParameters.localVideoStream == null) {
            removeLocalVideoStream()
            onSuccess()
            return
        }
        val noOldVideoHasNoNewVideo = oldVideoParameters.localVideoStream == null && newVideoParameters.localVideoStream == null
        // Only the receive flag changed. Like the other lookups, stopped transceivers are skipped.
        if (noOldVideoHasNoNewVideo && oldVideoParameters.videoReceiveEnabled != newVideoParameters.videoReceiveEnabled) {
            val transceiver = peerConnection.transceivers
                .firstOrNull { it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO && !it.isStopped }
            // Without a live video transceiver the parameters stay unchanged and the caller gets
            // InternalError.
            if (transceiver == null) {
                Logger.e("Failed to change direction – Video transceiver not found")
                onFailure(PCStreamCore.Error.InternalError)
                return
            }
            videoParameters = newVideoParameters
            setDirection(transceiver, false, newVideoParameters.videoReceiveEnabled)
            // Here the codec preference is applied only when receiving is being turned on.
            if (videoParameters.codec != VideoCodec.Auto && newVideoParameters.videoReceiveEnabled)
                transceiver.setPreferredVideoCodec(videoParameters.codec)
            onSuccess()
            return
        }

        // Reached when both streams are set and equal, because differing streams go to
        // replaceVideoStream. Also reached when neither stream is set and the receive flag is
        // unchanged.
        Logger.i("$pcInfo changeDirection: same parameters")
        val transceiver = peerConnection.transceivers
            .firstOrNull {
                it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                        && !it.isStopped
            }
        // A missing transceiver is ignored here, and the new parameters are still stored and
        // reported as success.
        transceiver?.let {
            setDirection(it, newVideoParameters.localVideoStream != null, newVideoParameters.videoReceiveEnabled)
        }
        videoParameters = newVideoParameters.copy()
        onSuccess()
    }

    /**
     * Swaps the track on the transceiver recorded in videoSendingTransceiverMid without changing
     * its direction, then asks for renegotiation.
     */
    private fun replaceVideoStream(videoStream: LocalVideoStream,
                                   onSuccess: () -> Unit,
                                   onFailure: (PCStreamCore.Error) -> Unit) {
        Logger.i("$pcInfo replaceVideoStream: $videoStream")
        if (isDisposed()) {
            Logger.e("$pcInfo replaceVideoStream: is disposed")
            onFailure(PCStreamCore.Error.Disposed)
            return
        }
        // The old track is closed before the new one is created, so if creation fails no local
        // video track remains for this call.
        videoParameters.localVideoStream?.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)

        videoStream.createVideoTrackForCall(callId, onSuccess = {
            callExecutor.execute {
                // The new stream is recorded before the transceiver lookup, so it stays in
                // videoParameters even when the lookup then fails.
                videoParameters = videoParameters.copy(
                    localVideoStream = videoStream
                )
                val videoTransceiver = peerConnection.transceivers
                    .firstOrNull {
                        // Matching is by the recorded mid. If videoSendingTransceiverMid is null,
                        // only a video transceiver with a null mid would match.
                        it.mid == videoSendingTransceiverMid &&
                                it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO }
                if (videoTransceiver == null) {
                    Logger.e("$pcInfo replaceVideoStream: video transceiver is not found")
                    onFailure(PCStreamCore.Error.InternalError)
                    return@execute
                }

                videoTransceiver.sender.setTrack(it, false)
                listener?.onRenegotiationNeeded()
                onSuccess()
            }
        }, onFailure = {
            callExecutor.execute {
                val error = it.toPcStreamError()
                Logger.e("$pcInfo replaceVideoStream: videoTrack for call is not created - $error")
                onFailure(error)
            }
        })
    }

    /**
     * Unlike the other operations, a disposed connection makes this throw IllegalStateException
     * instead of reporting through a callback.
     */
    internal fun answer(onComplete: () -> Unit) {
        if (isDisposed()) {
            Logger.e("$pcInfo answer: failed due to peer connection is disposed")
            throw IllegalStateException("Peer connection is disposed")
        }
        Logger.i("$pcInfo answer")
        // Takes the first audio transceiver, stopped or not. It gets send and receive only when an
        // active audio stream exists, and the track and mid are set only when that stream has a
        // track.
        val audioTransceiver = peerConnection.transceivers.firstOrNull {
            it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO
        }
        if (audioTransceiver != null && activeAudioStream != null) {
            setDirection(audioTransceiver, true, true)
            if (activeAudioStream?.audioTrack != null) {
                audioTransceiver.sender.setTrack(activeAudioStream?.audioTrack, false)
                audioSendingTransceiverMid = audioTransceiver.mid
            }
        }

        val videoTransceiver = peerConnection.transceivers
            .firstOrNull { it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO }
        if (videoTransceiver == null) {
            onComplete()
            return
        }
        // Reads the remote offer's direction for this mid. A value containing "recv", such as
        // "sendrecv" or "recvonly", leads to attaching the local video track when one is
        // configured.
        val direction = peerConnection.remoteDescription?.getMidDirection(videoTransceiver.mid)
        if (direction != null && direction.contains("recv")) {
            val videoStream = videoParameters.localVideoStream
            if (videoStream != null) {
                val senderId = videoTransceiver.senderId() ?: UUID.randomUUID().toString()
                videoStream.createVideoTrackForCall(callId, senderId, {
                    callExecutor.execute {
                        setDirection(videoTransceiver, videoParameters.localVideoStream != null, videoParameters.videoReceiveEnabled)
                        videoTransceiver.sender.setTrack(it, false)
                        videoSendingTransceiverMid = videoTransceiver.mid
                        if (videoParameters.codec != VideoCodec.Auto)
                            videoTransceiver.setPreferredVideoCodec(videoParameters.codec)
                        onComplete()
                    }
                }, {
                    // Failing to create the track still completes the answer and leaves the video
                    // transceiver's direction as it was.
                    callExecutor.execute {
                        onComplete()
                    }
                })
                return
            }
        }
        // Without local video to send, or when the remote side does not receive, sending is off
        // and receiving follows videoReceiveEnabled.
        setDirection(videoTransceiver, false, videoParameters.videoReceiveEnabled)
        if (videoParameters.codec != VideoCodec.Auto)
            videoTransceiver.setPreferredVideoCodec(videoParameters.codec)
        onComplete()
    }

    /**
     * Creates the local audio stream and a send-and-receive audio transceiver. It then creates a
     * video transceiver whose shape depends on whether a local video stream is configured and
     * whether receiving is enabled.
     */
    override fun start(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        if (isDisposed()) {
            Logger.e("$pcInfo start: failed due to peer connection is disposed")
            onFailure(IllegalStateException("Peer connection is disposed"))
            return
        }
        Logger.i("$pcInfo start")
        createLocalAudioStream()

        activeAudioStream?.audioTrack?.let {
            createAudioTransceiver(it, true, true)
        }

        val localVideoStream = videoParameters.localVideoStream
        if (localVideoStream != null) {
            localVideoStream.createVideoTrackForCall(callId, onSuccess = {
                callExecutor.execute {
                    val receive = videoParameters.videoReceiveEnabled
                    // Camera video uses BALANCED and screen sharing uses MAINTAIN_RESOLUTION, so a
                    // shared screen is meant to keep its resolution under load.
                    val degPref = when (localVideoStream.type) {
                        VideoStreamType.Video -> { RtpParameters.DegradationPreference.BALANCED }
                        VideoStreamType.ScreenSharing -> { RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION }
                    }
                    createVideoTransceiver(it, receive, degPref)
                    onSuccess()
                }
            }, onFailure = {
                callExecutor.execute {
                    // A track creation failure does not fail start. If receiving is enabled, a
                    // RECV_ONLY video transceiver is added instead.
                    if (videoParameters.videoReceiveEnabled) {
                        peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                            RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY))
                    }
                    onSuccess()
                }
            })
        } else {
            if (videoParameters.videoReceiveEnabled) {
                createVideoTransceiver(null, true, null)
            }
            onSuccess()
        }
    }

    /**
     * Replacement happens only when both the old and the new stream are set and differ. For
     * example, going from null to stream X goes to changeDirection, which then calls
     * addVideoStream.
     */
    internal fun updateVideoParameters(newVideoParameters: PCVideoParameters,
                              onSuccess: () -> Unit,
                              onFailure: (PCStreamCore.Error) -> Unit) {
        val oldVideoParameters = videoParameters
        Logger.d("$pcInfo updateVideoParameters: new=$newVideoParameters, old=$oldVideoParameters")
        if (oldVideoParameters.localVideoStream != null && newVideoParameters.localVideoStream != null &&
                newVideoParameters.localVideoStream != videoParameters.localVideoStream) {
            replaceVideoStream(newVideoParameters.localVideoStream, onSuccess, onFailure)
        } else {
            changeDirection(newVideoParameters, onSuccess, onFailure)
        }
    }

    internal fun changeDirectionForHold(hold: Boolean) {
        Logger.i("$pcInfo changeDirectionForHold: $hold")
        if (isDisposed()) return
        // Audio stays off while held, and on unhold it is re-enabled only if
        // audioParameters.audioEnabled allows it.
        activeAudioStream?.setAudioTrackEnabled(!hold && audioParameters.audioEnabled)
        videoParameters.localVideoStream?.getVideoTrackForCall(callId)?.setEnabled(!hold)
        // Every transceiver is handled, audio as well as video.
        peerConnection.transceivers?.forEach {
            if (hold) {
                // The negotiated direction (or the set direction if not yet negotiated) is saved
                // per mid and restored on unhold. While held, sending is kept unless the
                // transceiver was inactive, and receiving is always off.
                transceiversDirectionsForHold[it.mid] = it.currentDirection ?: it.direction
                setDirection(it, it.currentDirection != RtpTransceiver.RtpTransceiverDirection.INACTIVE, false)
            } else {
                // Transceivers with no saved entry, for example those added during the hold, are
                // left untouched on unhold.
                val savedDirection = transceiversDirectionsForHold[it.mid] ?: return@forEach
                // A saved SEND_ONLY becomes SEND_RECV when videoReceiveEnabled is true, even for
                // an audio transceiver. Any other saved direction is restored as it was.
                val newDirection = if (savedDirection == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY
                    && videoParameters.videoReceiveEnabled) RtpTransceiver.RtpTransceiverDirection.SEND_RECV
                else
                    savedDirection
                it.setDirection(newDirection)
                Logger.i("$pcInfo changeDirectionForHold: changing direction for transceiver: ${it.mid} to: $newDirection")
            }
        }
        if (!hold) {
            // The saved directions are cleared only after an unhold, so the next hold records
            // fresh values.
            transceiversDirectionsForHold.clear()
        }
        isOnHold = hold
    }

    internal fun removeLocalVideoStream() {
        Logger.i("$pcInfo removeLocalVideoStream")
        if (isDisposed()) {
            Logger.e("$pcInfo removeLocalVideoStream: is disposed")
            return
        }
        if (videoParameters.localVideoStream == null) {
            Logger.e("$pcInfo removeLocalVideoStream: there is no active video stream")
            return
        }
        // Only the transceiver with the recorded mid that is still sending counts. Otherwise the
        // fallback below looks for any active video transceiver.
        val videoTransceiver = peerConnection.transceivers.firstOrNull {
            it.mid == videoSendingTransceiverMid &&
                    it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO && it.isSending
        }
        if (videoTransceiver != null) {
            resetVideoSendingTransceiverMid = true
            Logger.i("$pcInfo removeLocalVideoStream: disable video send")
            // A non-WebV4 remote or a stopped transceiver only loses sending. A WebV4 transceiver
            // whose negotiated direction is neither RECV_ONLY nor SEND_RECV is stopped outright.
            if (!remoteClientPlatform.isWebV4() || videoTransceiver.isStopped) {
                setDirection(
                    videoTransceiver, false,
                    videoParameters.videoReceiveEnabled
                )
            } else {
                val validDirections = setOf(
                    RtpTransceiver.RtpTransceiverDirection.RECV_ONLY,
                    RtpTransceiver.RtpTransceiverDirection.SEND_RECV
                )
                if (!validDirections.contains(videoTransceiver.currentDirection)) {
                    videoTransceiver.stopStandard()
                } else {
                    setDirection(videoTransceiver, false, videoParameters.videoReceiveEnabled)
                }
            }
            videoParameters.localVideoStream?.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
            videoParameters = videoParameters.copy(
                localVideoStream = null
            )
            // With a listener, the method returns here. videoSendingTransceiverMid keeps its
            // value, and resetVideoSendingTransceiverMid stays true for the code that handles
            // renegotiation.
            val pcListener = listener
            if (pcListener != null) {
                pcListener.onRenegotiationNeeded()
                return
            }
            // Without a listener the fallback cleanup below runs as well
        }
        Logger.w("$pcInfo removeLocalVideoStream: sending video transceiver not found")
        // Fallback for a non-WebV4 remote: only the first video transceiver that is not inactive
        // loses sending. For a WebV4 remote, every such transceiver loses sending.
        if (!remoteClientPlatform.isWebV4()) {
            val activeVideoTransceiver = peerConnection.transceivers.firstOrNull {
                it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                        && it.direction != RtpTransceiver.RtpTransceiverDirection.INACTIVE }
            if (activeVideoTransceiver != null) {
                setDirection(activeVideoTransceiver, false, videoParameters.videoReceiveEnabled)
            }
        } else {
            peerConnection.transceivers.filter {
                it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                    && it.direction != RtpTransceiver.RtpTransceiverDirection.INACTIVE}
                .forEach {
                    setDirection(it, false, videoParameters.videoReceiveEnabled)
                }
        }
        // The fallback path clears the sending mid itself, so the reset flag is turned back off.
        resetVideoSendingTransceiverMid = false
        videoParameters.localVideoStream?.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
        videoParameters = videoParameters.copy(
            localVideoStream = null
        )
        videoSendingTransceiverMid = null
    }

    /**
     * Sends the tone string through the DTMF sender of the first sender whose track kind is
     * "audio". Every failure is only logged.
     */
    internal fun sendDTMF(dtmf: String) {
        Logger.i("$pcInfo send DTMF: $dtmf")
        if (isDisposed()) return
        val senders = peerConnection.senders ?: listOf()
        val dtmfSender = senders.find {
            it.track()?.kind() == "audio"
        }?.dtmf()
        if (dtmfSender == null) {
            Logger.e("$pcInfo sendDTMF: not available to send DTMF due to DTMF sender is not created")
            return
        }
        if (dtmfSender.canInsertDtmf()) {
            // Each tone lasts 500 ms with a 50 ms gap between tones, following the WebRTC
            // insertDtmf duration and inter-tone gap arguments.
            val isInserted = dtmfSender.insertDtmf(dtmf, 500, 50)
            if (isInserted) {
                Logger.d("$pcInfo sendDTMF: DTMF is inserted")
            } else {
                Logger.e("$pcInfo sendDTMF: DTMF is failed to be inserted")
            }
        } else {
            Logger.e("$pcInfo sendDTMF: canInsertDtmf failed")
        }
    }


    /**
     * Compares the negotiated currentDirection, so a video transceiver that has not been
     * negotiated yet, whose currentDirection is null, already counts as video.
     */
    internal val hasVideo: Boolean get() =
        peerConnection.transceivers.any {
            it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                    && it.currentDirection != RtpTransceiver.RtpTransceiverDirection.INACTIVE
        }

    /**
     * True only after negotiation has settled a direction that includes sending; before that,
     * currentDirection is null and this is false.
     */
    internal val hasSendingVideo: Boolean get() =
        peerConnection.transceivers.any {
            it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                    && (it.currentDirection == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY
                    || it.currentDirection == RtpTransceiver.RtpTransceiverDirection.SEND_RECV)
        }

    /**
     * Mirrors hasSendingVideo for receiving: RECV_ONLY or SEND_RECV after negotiation.
     */
    internal val hasReceivingVideo: Boolean get() =
        peerConnection.transceivers.any {
            it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                    && (it.currentDirection == RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
                    || it.currentDirection == RtpTransceiver.RtpTransceiverDirection.SEND_RECV)
        }
}
