/*
 * Runs one WebRTC peer connection for a call that sends the call's local video track and adds a
 * receive-only audio transceiver. The constructor builds the connection from the shared factory.
 * start() then adds the audio transceiver at once and the send-only video transceiver when the
 * video track is ready. Offers, answers and descriptions go through SdpObserver callbacks, and
 * their results reach the caller on callExecutor, as do the observer events passed to listener.
 * Remote ICE candidates that the connection refuses are queued and retried once a remote
 * description is set, and close() releases the connection, video track, statistics and queue.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.stats.CandidateType
import com.melbevex.android.sdk.calls.stats.PCSubStatisticsProcessing
import com.melbevex.android.sdk.calls.stats.SubCallStatsCallback
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.IceCandidate
import org.webrtc.IceCandidateErrorEvent
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpParameters
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService
import org.webrtc.DataChannel

/**
 * Serves as the PeerConnection.Observer of its own connection, and each observer callback that
 * does work hands it to callExecutor instead of running it on the thread that delivered the event.
 */
class PCSubStream(
    iceServers: List<PeerConnection.IceServer>,
    private val listener: PCSubStreamListener,
    private val callId: String,
    private val videoStream: LocalVideoStream,
    private val preferredVideoCodec: VideoCodec,
    private val callExecutor: ScheduledExecutorService
) : PeerConnection.Observer {

    /**
     * Null when the shared factory is missing and again after close(), so every method tests it
     * first or calls through it with a safe call and does nothing.
     */
    private var peerConnection: PeerConnection? = null
    private var audioStream: LocalAudioStream? = null
    /**
     * Candidates that addIceCandidate refused, kept until drainCandidates; the copy-on-write list
     * lets drainCandidates iterate a snapshot while addRemoteIceCandidate may append.
     */
    private val queuedRemoteCandidates = CopyOnWriteArrayList<IceCandidate>()
    /**
     * Turns raw stats reports into per-track video stats for getCallStatistics, and is closed in
     * close().
     */
    private val statsProcessing = PCSubStatisticsProcessing()

    init {
        val rtcConfig = createRTCConfiguration(iceServers)
        // If CallsShared.peerConnectionFactory is null, peerConnection stays null and later calls
        // only log or return empty results.
        peerConnection = CallsShared.peerConnectionFactory?.createPeerConnection(rtcConfig, this)
    }

    private fun getPcInfo() : String {
        // For callId "42" this gives "PCSubStream [42] ", the prefix of most log lines here.
        return "PCSubStream" + " [" + callId + "] "
    }

    private fun createRTCConfiguration(iceServers: List<PeerConnection.IceServer>) : PeerConnection.RTCConfiguration {
        Logger.d("PCSubStream createRTCConfiguration: " + iceServers)
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.BALANCED
        // REQUIRE makes RTP and RTCP share one transport, so the remote SDP must accept rtcp-mux.
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        // Continual gathering keeps collecting candidates as networks change, so onIceCandidate
        // can still fire long after the first gathering finishes.
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA
        // Unified Plan is what the transceiver calls in start(), createAnswer() and
        // getSendingMidsInfo() work with.
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        return rtcConfig
    }

    /**
     * Tries each queued candidate exactly once and logs a failure without re-queueing, because the
     * whole queue is cleared afterwards; setRemoteDescription calls this after a successful set.
     */
    internal fun drainCandidates() {
        for (candidate in queuedRemoteCandidates) {
            if (peerConnection == null || peerConnection?.addIceCandidate(candidate) != true) {
                Logger.e(getPcInfo() + "drainCandidates: failed to set candidate")
            } else {
                Logger.i(getPcInfo() + "drainCandidates: candidate is set successfully")
            }
        }
        queuedRemoteCandidates.clear()
    }

    // Candidate fields: foundation, component, transport, priority, address, port, "typ", type
    private fun isIceCandidateValid(iceSDP: String): Boolean {
        // Splits on single whitespace characters and drops trailing empties, e.g. "candidate:1 1
        // UDP 2122260223 <addr> 54321 typ host" gives index 2 "UDP", index 6 "typ" and index 7
        // "host".
        val splitIceSdp = iceSDP.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (splitIceSdp.size < 8 || "typ" != splitIceSdp[6]) {
            Logger.w(getPcInfo() + "isIceCandidateValid(" + iceSDP + ") failed. Expected at least 8 fields. Skip")
            return false
        }
        // Lower-casing lets "UDP" and "udp" both pass the transport check.
        val iceTransportType = splitIceSdp[2].lowercase(Locale.getDefault())
        if ("udp" != iceTransportType && "tcp" != iceTransportType && "ssltcp" != iceTransportType) {
            Logger.w(getPcInfo() + "isIceCandidateValid(" + iceSDP + "). Unsupported transport type. Skip")
            return false
        }
        try {
            // Only the thrown exception is used, so a type is accepted only when its lower-cased
            // text exactly matches a CandidateType constant name.
            CandidateType.valueOf(splitIceSdp[7].lowercase(Locale.getDefault()))
        } catch (e: IllegalArgumentException) {
            Logger.w(getPcInfo() + "isIceCandidateValid(" + iceSDP + "). Unsupported candidate type. Skip")
            return false
        }
        return true
    }

    /**
     * Drops a candidate silently when it has no sdpMid, there is no connection, or its SDP fails
     * isIceCandidateValid. A valid candidate the connection refuses is queued for drainCandidates
     * instead.
     */
    internal fun addRemoteIceCandidate(candidate: IceCandidate) {
        if (candidate.sdpMid == null ||
            peerConnection == null ||
            !isIceCandidateValid(candidate.sdp)) {
            return
        }

        if (peerConnection?.addIceCandidate(candidate) == true) {
            Logger.i(getPcInfo() + "addRemoteIceCandidate: candidate is set successfully")
        } else {
            Logger.i(getPcInfo() + "addRemoteIceCandidate: add to queued candidates")
            queuedRemoteCandidates.add(candidate)
        }
    }

    /**
     * Disposing and nulling the connection first turns every later call on this object into a
     * no-op, and the call's video track is then stopped with the Normal reason.
     */
    internal fun close() {
        Logger.i(getPcInfo() + "close")
        peerConnection?.dispose()
        peerConnection = null
        audioStream?.close()
        videoStream.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
        statsProcessing.close()
        queuedRemoteCandidates.clear()
    }

    internal fun createAnswer(sdpObserver: SdpCreateObserver) {
        Logger.i(getPcInfo() + "createAnswer")
        // Before answering, each transceiver that is not SEND_ONLY is made INACTIVE, so the answer
        // only sends. That includes the RECV_ONLY audio transceiver from start(), and only the
        // send-only video keeps its direction.
        peerConnection?.transceivers?.forEach { transceiver ->
            if (transceiver.direction != RtpTransceiver.RtpTransceiverDirection.SEND_ONLY) {
                transceiver.direction = RtpTransceiver.RtpTransceiverDirection.INACTIVE
            }
        }

        peerConnection?.createAnswer(object : SdpObserver {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                // The created SDP is rewritten by SdpModifier before the caller sees it; nothing
                // is set locally here, so the caller must still pass the result to
                // setLocalDescription.
                callExecutor.execute {
                    val processedSdp =
                        SdpModifier(sdp = sessionDescription, options = SdpModifier.Options(true, false, false))
                    sdpObserver.onCreateSuccess(processedSdp.processedSdp)
                }
            }

            override fun onSetSuccess() {
                // no action required
            }

            override fun onCreateFailure(error: String) {
                callExecutor.execute {
                    sdpObserver.onCreateFailure(error)
                }
            }

            override fun onSetFailure(error: String?) {
                // no action required
            }
        }, MediaConstraints())
    }

    internal fun createOffer(sdpObserver: SdpCreateObserver) {
        Logger.i(getPcInfo() + "createOffer")
        // Same post-processing as createAnswer, but transceiver directions are left as they are.
        peerConnection?.createOffer(object : SdpObserver {

            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                callExecutor.execute {
                    val processedSdp =
                        SdpModifier(sdp = sessionDescription, options = SdpModifier.Options(true, false, false))
                    sdpObserver.onCreateSuccess(processedSdp.processedSdp)
                }
            }

            override fun onSetSuccess() {
                TODO("Not yet implemented")
            }

            override fun onCreateFailure(error: String) {
                callExecutor.execute {
                    sdpObserver.onCreateFailure(error)
                }
            }

            override fun onSetFailure(error: String?) {
                TODO("Not yet implemented")
            }
        }, MediaConstraints())
    }

    /**
     * Gathers stats for this stream's video track only and reports nothing when there is no
     * connection or no track for callId. The sender is looked up by comparing sender ids to the
     * track id.
     */
    internal fun getCallStatistics(statsCallback: SubCallStatsCallback) {
        if (peerConnection == null) {
            Logger.e(getPcInfo() + "getCallStatistics: peerConnection is invalid")
            return
        }

        val videoTrack = videoStream.getVideoTrackForCall(callId)
        val targetTrackId = videoTrack?.id() ?: run {
            Logger.e(getPcInfo() + "getCallStatistics: no track to get stats")
            return
        }

        val sender = peerConnection?.senders?.find { it.id() == targetTrackId }
        peerConnection?.getStats(sender) { report ->
            if (report == null) return@getStats

            callExecutor.execute {
                // The lambda does not rebind this, so the lock is the PCSubStream instance, which
                // keeps overlapping stats requests from using statsProcessing at the same time.
                synchronized(this) {
                    statsProcessing.processStatsReports(
                        report,
                        arrayListOf(targetTrackId)
                    ) { localVideoStats ->
                        callExecutor.execute {
                            val localStream = videoStream
                            statsCallback.onCallStatisticsReady(
                                buildMap {
                                    localVideoStats[targetTrackId]?.let {
                                        put(localStream, it)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the mid of every SEND_ONLY transceiver to a media label: audio gives "audio", and video
     * gives "video" or "screen_video" depending on videoStream.type. Other stream types and
     * directions are left out, and a missing connection yields an empty map.
     */
    internal fun getSendingMidsInfo(): Map<String, String> {
        val processedSendingMids: MutableMap<String, String> = HashMap()

        if (peerConnection == null) {
            Logger.e(getPcInfo() + "getSendingMidsInfo: peer connection is not valid")
            return processedSendingMids
        }

        val transceivers = peerConnection?.transceivers ?: emptyList()
        for (transceiver in transceivers) {
            if (transceiver.direction != RtpTransceiver.RtpTransceiverDirection.SEND_ONLY) continue

            if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                processedSendingMids[transceiver.mid] = "audio"
            } else if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                when (videoStream.type) {
                    VideoStreamType.Video -> {
                        processedSendingMids[transceiver.mid] = "video"
                    }
                    VideoStreamType.ScreenSharing -> {
                        processedSendingMids[transceiver.mid] = "screen_video"
                    }
                    else -> {}
                }
            }
        }

        return processedSendingMids
    }

    override fun onAddStream(stream: MediaStream) {
        // no action required
    }

    override fun onRemoveStream(stream: MediaStream) {
        // no action required
    }

    override fun onDataChannel(dataChannel: DataChannel) {
        // no action required
    }

    override fun onRenegotiationNeeded() {
        // no action required
    }

    /**
     * Each locally gathered candidate is passed to listener on callExecutor so it can be signalled
     * to the remote side.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        callExecutor.execute {
            Logger.i(getPcInfo() + "onIceCandidate: " + iceCandidate)
            listener.onIceCandidate(iceCandidate)
        }
    }

    /**
     * Candidate gathering errors are only logged and are not reported to listener.
     */
    override fun onIceCandidateError(errorEvent: IceCandidateErrorEvent) {
        callExecutor.execute {
            val builder: StringBuilder = StringBuilder()
                .append("onIceCandidateError: addr:")
                .append(errorEvent.address)
                .append(", url: ")
                .append(errorEvent.url)
                .append(", port: ")
                .append(errorEvent.port)
                .append(", text")
                .append(errorEvent.errorText)
                .append(", code:")
                .append(errorEvent.errorCode)
            Logger.w(builder.toString())
        }
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {
        callExecutor.execute {
            Logger.i(getPcInfo() + "onIceCandidatesRemoved: " + iceCandidates.contentToString())
        }
    }

    /**
     * ICE connection state changes are logged and forwarded so listener can react to connect, fail
     * or disconnect.
     */
    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        callExecutor.execute {
            Logger.i(getPcInfo() + "onIceConnectionChange: " + iceConnectionState)
            listener.onIceConnectionChange(iceConnectionState)
        }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        callExecutor.execute {
            Logger.d(getPcInfo() + "onIceConnectionReceivingChange: " + receiving)
        }
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        callExecutor.execute {
            Logger.i(getPcInfo() + "onIceGatheringChange: " + iceGatheringState)
            listener.onIceGatheringChange(iceGatheringState)
        }
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        callExecutor.execute {
            Logger.d(getPcInfo() + "onSignalingChange: " + signalingState)
        }
    }

    /**
     * Sets the SDP as given, without SdpModifier, since createOffer and createAnswer already
     * processed it. On failure the rejected SDP is logged in full before the observer is told.
     */
    internal fun setLocalDescription(sdp: SessionDescription, sdpObserver: SdpSetObserver) {
        Logger.i(getPcInfo() + "setLocalDescription")
        peerConnection?.setLocalDescription(object : SdpObserver {
            override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                // no action required
            }

            override fun onSetSuccess() {
                callExecutor.execute {
                    sdpObserver.onSetSuccess()
                }
            }

            override fun onCreateFailure(error: String?) {
                // no action required
            }

            override fun onSetFailure(error: String) {
                callExecutor.execute {
                    Logger.i(getPcInfo() + "Local sdp is not set = " )
                    Logger.logLargeString(sdp.description)

                    sdpObserver.onSetFailure(error)
                }
            }
        }, sdp)
    }

    /**
     * The remote SDP is rewritten by SdpModifier, with updateSSLRole as its third option, and the
     * rewritten text is what gets set and logged.
     */
    internal fun setRemoteDescription(sdp: SessionDescription, updateSSLRole: Boolean, sdpObserver: SdpSetObserver) {
        Logger.i(getPcInfo() + "setRemoteDescription")
        val processedSdp = SdpModifier(sdp = sdp, options = SdpModifier.Options(true, true, updateSSLRole)).processedSdp
        peerConnection?.setRemoteDescription(object : SdpObserver {
            override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                // no action required
            }

            override fun onSetSuccess() {
                callExecutor.execute {
                    Logger.i(getPcInfo() + "Remote sdp is set =")
                    Logger.logLargeString(processedSdp.description)

                    sdpObserver.onSetSuccess()
                    // Called after the observer, once a remote description exists, so candidates
                    // that were refused earlier get one more attempt.
                    drainCandidates()
                }
            }

            override fun onCreateFailure(error: String?) {
                // no action required
            }

            override fun onSetFailure(error: String) {
                callExecutor.execute {
                    Logger.i(getPcInfo() + "Remote sdp is not set =" )
                    Logger.logLargeString(processedSdp.description)

                    sdpObserver.onSetFailure(error)
                }
            }

        }, processedSdp)
    }

    /**
     * The audio transceiver is added synchronously, while the video transceiver waits for
     * createVideoTrackForCall. Either onSuccess or onFailure is then invoked on callExecutor.
     */
    internal fun start(onSuccess: (() -> Unit), onFailure: (() -> Unit)) {
        Logger.i(getPcInfo() + "start")

        peerConnection?.addTransceiver(
            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
            RtpTransceiver.RtpTransceiverInit(
                RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
            )
        )

        videoStream.createVideoTrackForCall(
            callId = callId,
            onSuccess = { videoTrack ->
                    callExecutor.execute {
                        // If close() ran while the track was being created, no transceiver is
                        // added, but onSuccess is still called.
                        peerConnection?.let { pc ->
                            val transceiver = pc.addTransceiver(
                                videoTrack,
                                RtpTransceiver.RtpTransceiverInit(
                                    RtpTransceiver.RtpTransceiverDirection.SEND_ONLY,
                                )
                            )

                            transceiver?.sender?.apply {
                                // parameters returns a copy, so the change takes effect only
                                // through the setParameters call below.
                                val senderParameters = parameters
                                // Under bandwidth or CPU pressure the sender lowers frame rate
                                // rather than resolution.
                                senderParameters.degradationPreference =
                                    RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION
                                setParameters(senderParameters)
                            }

                            // Auto leaves the codec order from the factory unchanged, and any
                            // other choice is applied to this video transceiver only.
                            if (preferredVideoCodec != VideoCodec.Auto) {
                                transceiver?.setPreferredVideoCodec(preferredVideoCodec)
                            }
                        }
                        onSuccess()
                    }
            },
            onFailure = {
                callExecutor.execute {
                    // Failure is also delivered on callExecutor, so the caller sees both outcomes
                    // on the same executor.
                    onFailure()
                }
            }
        )
    }
}
