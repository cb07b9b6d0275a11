/*
 * Runs one call's peer connection for a conference on top of PCStreamCore, and lets the local
 * video sender be added or removed while the call is live. start creates the local audio stream
 * and its transceiver. It then asks the local video stream for a track and builds a video
 * transceiver from it, or a receive-only one when there is no track. onSignalingChange records the
 * mid of a sending video transceiver in videoTransceiverMid. changeDirection, addVideoStream and
 * removeVideoStream find transceivers by that mid or by videoSendingTransceiverMid, then reuse,
 * redirect or stop them. Video stream callbacks hop back onto callExecutor before they touch the
 * peer connection.
 */
package com.melbevex.android.sdk.calls

import android.util.Size
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpParameters
import org.webrtc.RtpTransceiver
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

internal class PCStreamConf(
    callId: String,
    iceServers: List<PeerConnection.IceServer>,
    audioParameters: PCAudioParameters,
    videoParameters: PCVideoParameters,
    callExecutor: ScheduledExecutorService
): PCStreamCore(callId, iceServers, audioParameters, videoParameters, callExecutor) {

    // Mid of the video transceiver found in a sending direction after signaling
    private var videoTransceiverMid: String? = null

    override val pcInfo: String
        get() = "PCStreamConf [$callId]"

    init {
        Logger.i("$pcInfo iceServers = $iceServers")
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        super.onSignalingChange(signalingState)

        // Once a mid is captured, later signaling changes keep it; it is captured again only after
        // addVideoStream or removeVideoStream set it back to null.
        if (isDisposed() || videoTransceiverMid != null) {
            return
        }

        // Every transceiver is checked in one pass, so if several sending video transceivers exist
        // the last one in the list supplies the mid.
        peerConnection.transceivers?.forEach { transceiver ->
            if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO &&
                (transceiver.direction == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY ||
                        transceiver.direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV)
            ) {
                videoTransceiverMid = transceiver.mid
            }
        }
    }

    /**
     * Matches on videoSendingTransceiverMid, not on the mid captured in onSignalingChange, and
     * also requires the transceiver to be sending.
     */
    private fun getCurrentSendingVideoTransceiver(): RtpTransceiver? {
        return peerConnection.transceivers.firstOrNull {
            it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                    && it.isSending
                    && it.mid == videoSendingTransceiverMid
        }
    }

    override fun start(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (isDisposed()) {
            Logger.e("$pcInfo start: failed due to peer connection is disposed")
            onError(IllegalStateException("Peer connection is disposed"))
            return
        }

        Logger.i("$pcInfo start")
        createLocalAudioStream()

        // An audio transceiver is created only when both the audio stream and its track exist;
        // otherwise the call starts without one.
        activeAudioStream?.let {
            it.audioTrack?.let { audioTrack ->
                createAudioTransceiver(audioTrack, true, true)
            }
        }

        // When localVideoStream is null the safe call yields null, and the lambda after the elvis
        // operator runs instead.
        videoParameters.localVideoStream?.createVideoTrackForCall(callId, onSuccess = { videoTrack ->
            callExecutor.execute {
                createVideoTransceiver(
                    videoTrack,
                    videoParameters.videoReceiveEnabled,
                    if (videoParameters.enableSimulcast) RtpParameters.DegradationPreference.DISABLED else null,
                    if (videoParameters.enableSimulcast) {
                        videoParameters.localVideoStream?.getVideoSourceResolution()?.let {
                            SimulcastSettings.createAndConfigureSimulcastLayers(it)
                                ?: run {
                                    Logger.w("$pcInfo start: not able to get nearest resolution")
                                    // An empty encodings list is passed when the source resolution
                                    // is unknown or no layers could be built for it.
                                    emptyList()
                                }
                        } ?: run {
                            Logger.w("$pcInfo start: not able to get nearest resolution")
                            emptyList()
                        }
                    } else null
                )
                onSuccess()
            }
        }, onFailure = {
            callExecutor.execute {
                // A failed video track is not reported to onError; the call goes on, receiving
                // video only if videoReceiveEnabled, and still reports success.
                if (videoParameters.videoReceiveEnabled) {
                    peerConnection.addTransceiver(
                        MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                        RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY)
                    )
                }
                onSuccess()
            }
        }) ?: {
            if (videoParameters.videoReceiveEnabled) {
                peerConnection.addTransceiver(
                    MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                    RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY)
                )
            }
            onSuccess()
        }()
    }

    // Adds or removes the local video stream according to the new video parameters
    internal fun changeDirection(
        videoParameters: PCVideoParameters,
        onSuccess: () -> Unit,
        onFailure: (Error) -> Unit
    ) {
        Logger.i("$pcInfo changeDirection: sending transceivers: audio: $audioSendingTransceiverMid, video: $videoSendingTransceiverMid")

        if (isDisposed()) {
            onFailure(Error.Disposed)
            return
        }

        when {
            // Add video sending stream
            this.videoParameters.localVideoStream == null && videoParameters.localVideoStream != null -> {
                // The callbacks are passed on, so they may fire later from callExecutor, but
                // this.videoParameters is updated right away whatever the outcome.
                addVideoStream(videoParameters.localVideoStream!!, videoParameters.videoReceiveEnabled, onSuccess, onFailure)
                this.videoParameters = this.videoParameters.copy(
                    localVideoStream = videoParameters.localVideoStream,
                    videoReceiveEnabled = videoParameters.videoReceiveEnabled
                )
            }
            // Remove video sending stream
            this.videoParameters.localVideoStream != null && videoParameters.localVideoStream == null -> {
                // Removal is synchronous, so onSuccess is called immediately after.
                removeVideoStream()
                this.videoParameters = this.videoParameters.copy(
                    localVideoStream = null,
                    videoReceiveEnabled = videoParameters.videoReceiveEnabled
                )
                onSuccess()
            }
            else -> {
                // Other transitions, such as both streams null or both set, only log, and neither
                // callback is invoked.
                Logger.e("$pcInfo changeDirection: not implemented yet")
                return
            }
        }
    }

    internal fun isSimulcastLayersNumberChanged(resolution: Size): Boolean {
        val videoTransceiver = getCurrentSendingVideoTransceiver()
        // For example, a sender with 3 encodings and a resolution that simulcastLayersNumber maps
        // to 2 layers gives true; with no sending transceiver the result is false.
        return videoTransceiver != null &&
                (videoTransceiver.sender.parameters.encodings.size != SimulcastSettings.simulcastLayersNumber(resolution))
    }

    internal fun reconfigureSimulcastLayers(resolution: Size) {
        getCurrentSendingVideoTransceiver()?.let {
            // The existing encodings are edited in place and pushed back with setParameters, so
            // their number stays the same.
            val parameters = it.sender.parameters
            SimulcastSettings.configureSimulcastLayers(parameters.encodings, resolution)
            it.sender.setParameters(parameters)
        } ?: Logger.e("$pcInfo reconfigureSimulcastLayers: video transceiver not found")
    }

    internal fun adaptVideoResolutionChangeForSimulcast(resolution: Size) {

        getCurrentSendingVideoTransceiver()?.let {
            // Layers are built before the old transceiver is stopped, so they come from the new
            // resolution alone.
            val simulcastEncodings = SimulcastSettings.createAndConfigureSimulcastLayers(resolution)
            it.stopStandard()

            // The mid is cleared so that the newly created transceiver can take its place.
            videoSendingTransceiverMid = null
            if (createVideoTransceiver(videoParameters.localVideoStream?.getVideoTrackForCall(callId),
                    videoParameters.videoReceiveEnabled,
                    encodings = simulcastEncodings) != null)
                // A null result falls through to the same error log used when no sending
                // transceiver was found.
                return
        }
        Logger.e("$pcInfo adaptVideoResolutionChangeForSimulcast: video transceiver not found")
    }

    internal fun disableReceivingOnMids(mids: Set<String>) {
        Logger.i("$pcInfo setState: $videoParameters, current state: ${videoParameters}")
        if (isDisposed()) {
            return
        }

        peerConnection.transceivers.filter {
            // Transceivers already INACTIVE are skipped, so a repeated call leaves them alone;
            // each remaining one gets send and receive both set to false.
            mids.contains(it.mid) && it.direction != RtpTransceiver.RtpTransceiverDirection.INACTIVE
        }.forEach { transceiver ->
            setDirection(transceiver, false, false)
        }
    }

    private fun addVideoStream(
        videoStream: LocalVideoStream,
        receive: Boolean,
        onSuccess: () -> Unit,
        onFailure: (Error) -> Unit
    ) {
        Logger.i("$pcInfo addVideoStream: $videoStream")
        if (isDisposed()) {
            onFailure(Error.Disposed)
            return
        }

        // Uses the mid captured during signaling and skips stopped transceivers, so a transceiver
        // stopped earlier is never reused.
        val transceiver = peerConnection.transceivers.firstOrNull {
            it.mid == videoTransceiverMid && it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO && !it.isStopped
        }
        transceiver?.let {
            // With simulcast, the found transceiver is stopped and both mids are cleared, and a
            // new transceiver is built for the stream.
            if (videoParameters.enableSimulcast) {
                Logger.i("$pcInfo: addVideoStream: stop video transceiver due to simulcast is enabled")
                videoSendingTransceiverMid = null
                videoTransceiverMid = null
                it.stopStandard()
                createVideoTransceiver(videoStream, receive, onSuccess, onFailure)
                return
            }

            val sender = it.sender
            // Without a sender there is nothing to attach the track to, so a new transceiver is
            // created instead.
            if (sender == null) {
                Logger.w("$pcInfo addVideoStream: video transceiver does not have a sender")
                createVideoTransceiver(videoStream, receive, onSuccess, onFailure)
                return
            }

            // Reuse the existing sender: attach the new track to it and renegotiate
            videoStream.createVideoTrackForCall(callId, it.senderId() ?: UUID.randomUUID().toString(),
                onSuccess = { videoTrack ->
                    callExecutor.execute {
                        // The second argument to setTrack is false, so the sender does not take
                        // ownership of the track; a failure is only logged and the flow continues.
                        if (!sender.setTrack(videoTrack, false)) {
                            Logger.e("$pcInfo addVideoStream: failed to set track to sender, transceiver: ${it.mid}")
                        }
                        videoParameters = videoParameters.copy(
                            localVideoStream = videoStream,
                            videoReceiveEnabled = receive
                        )
                        val direction = it.direction
                        val currentDirection = it.currentDirection
                        Logger.i("$pcInfo addVideoStream before: direction: $direction, current direction: $currentDirection")
                        // The direction is changed first, and renegotiation is requested
                        // afterwards so that the new direction goes into the next offer.
                        setDirection(it, true, receive)
                        listener?.onRenegotiationNeeded()
                        val directionAfter = it.direction
                        val currentDirectionAfter = it.currentDirection
                        Logger.i("$pcInfo addVideoStream after: direction: $directionAfter, current direction: $currentDirectionAfter")

                        // Recording the mid lets getCurrentSendingVideoTransceiver and
                        // removeVideoStream find this transceiver later.
                        videoSendingTransceiverMid = it.mid
                        onSuccess()
                    }
                }, onFailure = { error ->
                    callExecutor.execute {
                        val pcError = error.toPcStreamError()
                        Logger.e("$pcInfo addVideoStream: videoTrack for call is not created - $pcError")
                        onFailure(pcError)
                    }
                })
            return
        }
        // Reached when no live video transceiver carries the captured mid.
        createVideoTransceiver(videoStream, receive, onSuccess, onFailure)
    }

    internal fun removeVideoStream() {
        Logger.i("$pcInfo removeVideoStream")
        if (isDisposed()) {
            return
        }

        if (videoParameters.localVideoStream == null) {
            Logger.e("$pcInfo removeVideoStream: there is no active video stream")
            return
        }

        // If no transceiver is sending under the stored mid, nothing happens and localVideoStream
        // stays set.
        val videoTransceiver = peerConnection.transceivers.firstOrNull {
            it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                    && it.isSending
                    && it.mid == videoSendingTransceiverMid
        }
        videoTransceiver?.let { transceiver ->
            videoParameters.localVideoStream?.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
            videoParameters = videoParameters.copy(
                localVideoStream = null
            )
            // With simulcast the transceiver is stopped and both mids are cleared, so the next
            // addVideoStream builds a new one.
            if (videoParameters.enableSimulcast) {
                transceiver.stopStandard()
                videoSendingTransceiverMid = null
                videoTransceiverMid = null
                return
            }
            // Without simulcast the transceiver is kept: sending stops, and receiving follows
            // videoReceiveEnabled.
            setDirection(transceiver, false, videoParameters.videoReceiveEnabled)
        }
    }
}
