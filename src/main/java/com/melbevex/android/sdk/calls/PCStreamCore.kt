/*
 * Wraps one WebRTC peer connection for a single call. It builds the connection lazily from the ICE
 * servers, receives the connection's observer callbacks and moves them onto callExecutor, and
 * offers offer/answer, description, candidate, transceiver-direction and statistics operations.
 * Most callbacks and SDP results are re-posted to callExecutor before shared fields change or
 * listener is called, so listeners and SDP observers hear about them on that executor. Remote
 * tracks are kept as id lists: onTrack adds to them, checkRemoteTracks prunes them, and
 * getCallStatistics reads them to attribute inbound stats. close disposes the connection and sets
 * the disposed flag, and most operations check that flag first and then do nothing.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.stats.CallStatsCallback
import com.melbevex.android.sdk.calls.stats.CandidateType
import com.melbevex.android.sdk.calls.stats.CommonStats
import com.melbevex.android.sdk.calls.stats.InboundAudioStats
import com.melbevex.android.sdk.calls.stats.InboundVideoStats
import com.melbevex.android.sdk.calls.stats.OutboundAudioStats
import com.melbevex.android.sdk.calls.stats.OutboundVideoStats
import com.melbevex.android.sdk.calls.stats.PCStatisticsProcessing
import com.melbevex.android.sdk.calls.stats.StatsCallback
import com.melbevex.android.sdk.calls.util.CallUtils
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.IceCandidateErrorEvent
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpParameters
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService

/**
 * Subclasses supply pcInfo, the prefix of every log line, and start. audioParameters and
 * videoParameters are replaced by data-class copies as the video state changes, so readers always
 * see a whole parameter set.
 */
abstract class PCStreamCore(val callId: String,
                            iceServers: List<PeerConnection.IceServer>,
                            internal var audioParameters: PCAudioParameters,
                            internal var videoParameters: PCVideoParameters,
                            val callExecutor: ScheduledExecutorService): PeerConnection.Observer {
    /**
     * Built on first access with this object as observer, so CallsShared.peerConnectionFactory
     * must exist by then. A null factory or a null result throws CallException(InternalError).
     * Kotlin lazy does not cache a thrown exception, so a later access tries again.
     */
    val peerConnection: PeerConnection by lazy {
        CallsShared.peerConnectionFactory?.createPeerConnection(createRTCConfiguration(iceServers), this)
                ?: throw CallException(CallError.InternalError, "Peer connection not created")
    }
    /**
     * Holds every stream createLocalAudioStream has made, not only the active one. muteAudio
     * toggles all of them and close closes all of them.
     */
    private val localAudioStreams = ArrayList<LocalAudioStream>()
    /**
     * The stream most recently created by createLocalAudioStream. Outbound audio statistics are
     * reported only for this stream.
     */
    var activeAudioStream: LocalAudioStream? = null

    /**
     * Ids of remote tracks already announced to listener. The check-then-add in onTrack runs under
     * the instance lock, so each id is announced once until checkRemoteTracks removes it.
     * Copy-on-write lists let loops iterate over a snapshot while other code changes the list.
     */
    private val remoteAudioTracks = CopyOnWriteArrayList<String>()
    private val remoteVideoTracks = CopyOnWriteArrayList<String>()

    internal var listener: PCStreamListener? = null

    abstract val pcInfo: String

    /**
     * Filled by updateSendingTransceiversMid once a local offer is in place. getSendingMidsInfo
     * reports these mids, and setState uses the video mid to find the transceiver whose direction
     * it changes.
     */
    var audioSendingTransceiverMid: String? = null
    var videoSendingTransceiverMid: String? = null
    /**
     * When true, the next remote ANSWER that is applied closes the local video track, drops
     * localVideoStream and clears videoSendingTransceiverMid. The flag then goes back to false.
     */
    var resetVideoSendingTransceiverMid = false

    /**
     * Last state reported by onSignalingChange. It is written on callExecutor and starts as
     * STABLE.
     */
    var pcSignalingState = PeerConnection.SignalingState.STABLE
    /**
     * Remote candidates that addIceCandidate rejected. They are retried once, in drainCandidates,
     * after a remote description is set.
     */
    private val queuedRemoteCandidates: CopyOnWriteArrayList<IceCandidate> = CopyOnWriteArrayList()

    /**
     * Nulled by close, so statistics requests made after close produce no callback.
     */
    private var statsProcessing: PCStatisticsProcessing? = PCStatisticsProcessing()

    private var _isDisposed = false

    /**
     * While true, muteAudio only records the requested state, and updateSendingTransceiversMid
     * records no mids.
     */
    internal var isOnHold = false

    val transceiversDirectionsForHold = mutableMapOf<String, RtpTransceiver.RtpTransceiverDirection>()

    /**
     * Set only from the first remote description. Later descriptions never change it, and reading
     * it before any remote description throws UninitializedPropertyAccessException.
     */
    internal lateinit var remoteClientPlatform: Platform
        private set

    internal abstract fun start(onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    /**
     * Maps each known sending mid to a media label. Null or empty mids are skipped, and the video
     * entry appears only while a local video stream exists. Example: audio mid "0" and video mid
     * "1" carrying a ScreenSharing stream give {"0": "audio", "1": "screen_video"}.
     */
    internal fun getSendingMidsInfo(): Map<String, String> =
        mutableMapOf<String, String>().apply {
            audioSendingTransceiverMid?.takeIf { it.isNotEmpty() }?.let { mid ->
                this[mid] = "audio"
            }
            videoSendingTransceiverMid?.takeIf { it.isNotEmpty() }?.let { mid ->
                videoParameters.localVideoStream?.let { videoStream ->
                    this[mid] = when (videoStream.type) {
                        VideoStreamType.Video -> "video"
                        VideoStreamType.ScreenSharing -> "screen_video"
                    }
                }
            }
        }

    /**
     * Used both for the first connection and by restartIce when new servers arrive, so both get
     * the same policies. Unified Plan semantics match the per-transceiver and mid-based handling
     * throughout this class. Continual gathering keeps collecting candidates after the first
     * round.
     */
    private fun createRTCConfiguration(iceServers: List<PeerConnection.IceServer>): PeerConnection.RTCConfiguration {
        Logger.d("$pcInfo createRTCConfiguration")
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.BALANCED
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        return rtcConfig
    }

    /**
     * Runs after a remote description is applied. Each queued candidate gets exactly one more try,
     * and the queue is cleared whatever the results, so a candidate that fails again is only
     * logged and then lost.
     */
    private fun drainCandidates() {
        if (isDisposed()) return

        // Reads the lazy property once into a local instead of once per loop iteration.
        val peerConnection = peerConnection
        for (queuedCandidate in queuedRemoteCandidates) {
            val result = peerConnection.addIceCandidate(queuedCandidate)
            if (result) {
                Logger.i("$pcInfo drainCandidates: candidate is set successfully")
            } else {
                Logger.e("$pcInfo drainCandidates: failed to set candidate")
            }
        }
        queuedRemoteCandidates.clear()
    }

    // Candidate line fields: [2] transport, [6] "typ", [7] candidate type
    private fun isIceCandidateValid(iceSDP: String): Boolean {
        // Splits on single whitespace characters and drops trailing empty fields, so a trailing
        // newline does not count as a field. With the fields foundation, component, UDP, priority,
        // address, port, typ, host, parts[2] lowercases to udp and parts[7] is host.
        val parts = iceSDP.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size < 8 || parts[6] != "typ") {
            Logger.w("$pcInfo isIceCandidateValid($iceSDP) failed. Expected at least 8 fields. Skip")
            return false
        }

        val transportType = parts[2].lowercase(Locale.getDefault())
        // Only these three transports pass. The comparison uses the lowercased text, so UDP and
        // udp are treated the same.
        if (!listOf("udp", "tcp", "ssltcp").contains(transportType)) {
            Logger.w("$pcInfo isIceCandidateValid($iceSDP). Unsupported transport type. Skip")
            return false
        }

        // The throw is caught right away by the surrounding catch. A candidate type with no
        // matching CandidateType value therefore just logs and returns false.
        try {
            val candidateType = parts[7].lowercase(Locale.getDefault())
            CandidateType.entries.firstOrNull { it.value == candidateType }
                ?: throw IllegalArgumentException("Unsupported candidate type")
        } catch (e: IllegalArgumentException) {
            Logger.w("$pcInfo isIceCandidateValid($iceSDP). Unsupported candidate type. Skip")
            return false
        }

        return true
    }

    /**
     * Records the mid of each transceiver whose desired direction includes sending, per media
     * type. If several transceivers of one type qualify, the last one in the list wins. Nothing is
     * recorded while on hold or when the transceiver list is null.
     */
    private fun updateSendingTransceiversMid() {
        if (isDisposed()) return
        for (transceiver in peerConnection.transceivers ?: return) {
            if ((transceiver.direction == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY ||
                        transceiver.direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV) && !isOnHold) {
                if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                    Logger.i("$pcInfo updateSendingTransceiversMid: update audio sending via: ${transceiver.mid}")
                    audioSendingTransceiverMid = transceiver.mid
                }
                if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                    Logger.i("$pcInfo updateSendingTransceiversMid: update video sending via: ${transceiver.mid}")
                    videoSendingTransceiverMid = transceiver.mid
                }
            }
        }
    }

    /**
     * At HAVE_LOCAL_OFFER a local offer has been applied, so transceivers have mids. The lookup
     * runs only while at least one of the two sending mids is still unknown. Clearing a mid, as
     * the ANSWER reset does, makes the next offer look it up again.
     */
    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        callExecutor.execute {
            Logger.d("$pcInfo onSignalingChange: $signalingState")
            pcSignalingState = signalingState
            if (signalingState == PeerConnection.SignalingState.HAVE_LOCAL_OFFER &&
                (audioSendingTransceiverMid == null ||videoSendingTransceiverMid == null)) {
                updateSendingTransceiversMid()
            }
        }
    }

    /**
     * Posted to the executor so listener always hears ICE state on the same thread as the rest of
     * this class. A null listener means the change is only logged.
     */
    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        callExecutor.execute {
            Logger.i("$pcInfo onIceConnectionChange: $iceConnectionState")
            listener?.onIceConnectionChange(iceConnectionState)
        }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        callExecutor.execute { Logger.d("$pcInfo onIceConnectionReceivingChange: $receiving") }
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        callExecutor.execute {
            Logger.i("$pcInfo onIceGatheringChange: $iceGatheringState")
            listener?.onIceGatheringChange(iceGatheringState)
        }
    }

    /**
     * Stream-level callbacks are ignored. Remote media is picked up per transceiver in onTrack.
     */
    override fun onAddStream(stream: MediaStream) {}

    override fun onRemoveStream(stream: MediaStream) {}

    /**
     * Local candidates are handed only to listener. Nothing else in this class sends them
     * anywhere.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        callExecutor.execute {
            Logger.i("$pcInfo onIceCandidate: $iceCandidate")
            listener?.onIceCandidate(iceCandidate)
        }
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {
        callExecutor.execute { Logger.i("$pcInfo onIceCandidatesRemoved: ${iceCandidates.contentToString()}") }
    }

    override fun onIceCandidateError(errorEvent: IceCandidateErrorEvent) {
        callExecutor.execute {
            Logger.w("onIceCandidateError: addr: ${errorEvent.address}, url: ${errorEvent.url}, port: ${errorEvent.port}, text: ${errorEvent.errorText}, code:${errorEvent.errorCode}")
        }
    }

    /**
     * Ignored because onTrack handles the same arrivals per transceiver.
     */
    override fun onAddTrack(rtpReceiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {}

    override fun onDataChannel(dataChannel: DataChannel) {}

    /**
     * Forwarded as-is. createVideoTransceiver also calls listener.onRenegotiationNeeded directly
     * after adding a transceiver.
     */
    override fun onRenegotiationNeeded() {
        callExecutor.execute {
            Logger.d("$pcInfo onRenegotiationNeeded")
            listener?.onRenegotiationNeeded()
        }
    }

    /**
     * Logs on the calling thread, then announces a remote stream on the executor, once per track
     * id. A null receiver, a null track or any media type other than audio or video ends the task
     * with only a log. Remote video streams are always created with type Video here.
     */
    override fun onTrack(transceiver: RtpTransceiver) {
        Logger.i("$pcInfo onTrack: mid: ${transceiver.mid}, type: ${transceiver.mediaType}")
        callExecutor.execute {
            when (transceiver.mediaType) {
                MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO -> {
                    val receiver = transceiver.receiver ?: run {
                        Logger.e("$pcInfo onTrack: audio receiver is null")
                        return@execute
                    }
                    val track = receiver.track() as AudioTrack? ?: run {
                        Logger.e("$pcInfo onTrack: audio track is null")
                        return@execute
                    }
                    // Holding the instance lock makes the contains-then-add step atomic with
                    // respect to checkRemoteTracks and the statistics code, which lock the same
                    // monitor.
                    synchronized(this@PCStreamCore) {
                        if (!remoteAudioTracks.contains(track.id())) {
                            Logger.i("$pcInfo onTrack: audio track is added: ${track.id()}")
                            remoteAudioTracks.add(track.id())
                            listener?.onRemoteAudioStreamAdded(RemoteAudioStream(
                                audioTrack = track,
                                transceiverMid = transceiver.mid
                            ))
                        }
                    }
                    return@execute
                }
                MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO -> {
                    val receiver = transceiver.receiver ?: run {
                        Logger.e("$pcInfo onTrack: video receiver is null")
                        return@execute
                    }
                    val track = receiver.track() as VideoTrack? ?: run {
                        Logger.e("$pcInfo onTrack: video track is null")
                        return@execute
                    }
                    synchronized(this@PCStreamCore) {
                        if (!remoteVideoTracks.contains(track.id())) {
                            val stream = RemoteVideoStream(
                                videoTrack = track,
                                type = VideoStreamType.Video,
                                transceiverMid = transceiver.mid
                            )
                            remoteVideoTracks.add(track.id())
                            Logger.i("$pcInfo onTrack: video track is added: ${track.id()}")
                            listener?.onRemoteVideoStreamAdded(stream)
                        }

                    }
                }
                else -> return@execute
            }
        }
    }

    /**
     * Does nothing when disposed, so sdpObserver is never called in that case. Set results are
     * posted to callExecutor. On failure the description that was attempted is logged before the
     * observer hears of it.
     */
    internal fun setLocalDescription(sdp: SessionDescription, sdpObserver: SdpSetObserver) {
        Logger.i("$pcInfo setLocalDescription")
        if (isDisposed()) {
            return
        }
        // Only the set callbacks matter for a set operation, so the create callbacks are left
        // empty.
        peerConnection.setLocalDescription(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {}

            override fun onCreateFailure(error: String?) {}

            override fun onSetSuccess() {
                callExecutor.execute { sdpObserver.onSetSuccess() }
            }

            override fun onSetFailure(error: String) {
                callExecutor.execute {
                    Logger.i("$pcInfo Local sdp is not set = ")
                    Logger.logLargeString(sdp.description)
                    sdpObserver.onSetFailure(error)
                }
            }

        }, sdp)
    }

    /**
     * The created offer goes through SdpModifier before sdpObserver receives it. It is not applied
     * here: the caller must pass the processed description to setLocalDescription. After disposal
     * the observer is never called.
     */
    internal fun createOffer(sdpObserver: SdpCreateObserver) {
        Logger.i("$pcInfo createOffer")
        if (isDisposed()) {
            return
        }
        peerConnection.createOffer(object : SdpObserver {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                callExecutor.execute {
                    // Same options as createAnswer. Remote descriptions use a different set, with
                    // the third option taken from updateSSLRole.
                    val modifier = SdpModifier(sessionDescription, SdpModifier.Options(true, false, false))
                    sdpObserver.onCreateSuccess(modifier.processedSdp)
                }
            }

            override fun onCreateFailure(error: String) {
                callExecutor.execute { sdpObserver.onCreateFailure(error) }
            }

            override fun onSetSuccess() {}

            override fun onSetFailure(error: String?) {}

        }, MediaConstraints())
    }

    /**
     * Works like createOffer, but for answers: the result is rewritten by SdpModifier, and both
     * outcomes are posted to callExecutor.
     */
    internal fun createAnswer(sdpObserver: SdpCreateObserver) {
        Logger.i("$pcInfo createAnswer")
        if (isDisposed()) {
            return
        }
        peerConnection.createAnswer(object : SdpObserver {
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                callExecutor.execute {
                    val modifier = SdpModifier(sessionDescription, SdpModifier.Options(true, false, false))
                    sdpObserver.onCreateSuccess(modifier.processedSdp)
                }
            }

            override fun onCreateFailure(error: String) {
                callExecutor.execute {
                    sdpObserver.onCreateFailure(error)
                }
            }

            override fun onSetSuccess() {}

            override fun onSetFailure(error: String?) {}

        }, MediaConstraints())
    }

    /**
     * The incoming description is rewritten by SdpModifier, and the rewritten newSDP is the one
     * applied and logged. On success the order is: the optional video reset, then
     * sdpObserver.onSetSuccess, then draining queued candidates. After disposal nothing happens
     * and the observer is not called.
     */
    internal fun setRemoteDescription(sdp: SessionDescription, updateSSLRole: Boolean, sdpObserver: SdpSetObserver) {
        Logger.i("$pcInfo setRemoteDescription")
        if (isDisposed()) {
            return
        }
        val modifier = SdpModifier(sdp, SdpModifier.Options(true, true, updateSSLRole))
        // Only the first remote description decides the platform. Descriptions applied during
        // renegotiation do not overwrite it.
        if (!::remoteClientPlatform.isInitialized) remoteClientPlatform = sdp.toPlatform()

        val newSDP = modifier.processedSdp
        peerConnection.setRemoteDescription(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {}

            override fun onCreateFailure(error: String?) {}

            override fun onSetSuccess() {
                callExecutor.execute {
                    Logger.i("$pcInfo Remote sdp is set =")
                    Logger.logLargeString(newSDP.description)

                    // The reset happens only for an ANSWER. Example: with the flag set, an applied
                    // answer closes the local track, copies videoParameters without a stream and
                    // nulls the mid. The next HAVE_LOCAL_OFFER then makes onSignalingChange search
                    // for a video sending mid again.
                    if (newSDP.type == SessionDescription.Type.ANSWER && resetVideoSendingTransceiverMid) {
                        resetVideoSendingTransceiverMid = false
                        videoParameters.localVideoStream?.run {
                            closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
                        }
                        videoParameters = videoParameters.copy(localVideoStream = null)
                        videoSendingTransceiverMid = null
                    }
                    sdpObserver.onSetSuccess()
                    // Candidates that addIceCandidate rejected, for example before any remote
                    // description existed, get their retry here, once a description is in place.
                    drainCandidates()
                }
            }

            override fun onSetFailure(error: String) {
                callExecutor.execute {
                    Logger.i("$pcInfo Remote sdp is not set =")
                    Logger.logLargeString(newSDP.description)
                    sdpObserver.onSetFailure(error)
                }
            }

        }, newSDP)
    }

    /**
     * Candidates with a null sdpMid or a failing isIceCandidateValid are dropped after the log
     * line. A rejection by addIceCandidate does not fail the call: the candidate is queued for
     * drainCandidates instead.
     */
    internal fun addRemoteIceCandidate(candidate: IceCandidate) {
        if (isDisposed()) return
        Logger.i("$pcInfo addRemoteIceCandidate: candidate  $candidate")
        if (candidate.sdpMid == null || !isIceCandidateValid(candidate.sdp)) return

        val peerConnection = peerConnection
        val result = peerConnection.addIceCandidate(candidate)
        if (result) {
            Logger.i("$pcInfo addRemoteIceCandidate: candidate is set successfully  $candidate")
        } else {
            Logger.i("$pcInfo addRemoteIceCandidate: add to queued candidates  $candidate")
            queuedRemoteCandidates.add(candidate)
        }
    }

    /**
     * The requested state is stored in audioParameters even while on hold, and
     * createLocalAudioStream applies it to new tracks. Existing tracks are left alone during hold.
     * This method has no disposed check.
     */
    internal fun muteAudio(muted: Boolean) {
        Logger.i("$pcInfo muteAudio: $muted")
        audioParameters.audioEnabled = !muted
        if (isOnHold) return
        localAudioStreams.forEach { stream ->
            stream.setAudioTrackEnabled(!muted)
        }
    }

    /**
     * A null server list keeps the current configuration. A non-null list replaces it with a new
     * one built by createRTCConfiguration, with the same policies, before ICE restarts.
     */
    internal fun restartIce(servers: List<PeerConnection.IceServer>?) {
        Logger.i("$pcInfo restartIce")
        if (isDisposed()) {
            return
        }

        servers?.let {
            val config = createRTCConfiguration(it)
            peerConnection.setConfiguration(config)
        }
        peerConnection.restartIce()
    }

    /**
     * Works in three passes. The first collects ids of tracks whose negotiated direction receives.
     * The second reports audio and video tracks that stopped receiving. The last prunes any known
     * ids missing from the active set. Example: known video ids [a, b] with only a active means b
     * is reported as removed and dropped.
     */
    internal fun checkRemoteTracks() {
        if (isDisposed()) { return }
        val transceivers = peerConnection.transceivers
        val activeAudioTracks = ArrayList<String>()
        val activeVideoTracks = ArrayList<String>()
        // Uses currentDirection, the negotiated direction, through isReceiving. Transceivers
        // without a mid, receiver or track are skipped.
        transceivers.forEach { transceiver ->
            if (transceiver.mid != null && transceiver.isReceiving) {
                val track = transceiver.receiver?.track() ?: return@forEach
                if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                    activeAudioTracks.add(track.id())
                }
                if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                    activeVideoTracks.add(track.id())
                }
            }
        }
        Logger.i("$pcInfo checkRemoteTracks: active video tracks id: $activeVideoTracks")
        // Logs every transceiver's desired and negotiated directions before any mid or track
        // filtering.
        transceivers.forEach { transceiver ->
            Logger.i("$pcInfo checkRemoteTracks: ${transceiver.mid}, " +
                    "direction: ${transceiver.direction}, currentDirection: ${transceiver.currentDirection}, isStopped: ${transceiver.isStopped}")
            if (transceiver.mid == null) return@forEach
            val track = transceiver.receiver?.track() ?: return@forEach
            if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                // isNotReceiving matches only SEND_ONLY and INACTIVE. A transceiver with no
                // negotiated direction yet is neither receiving nor not-receiving, so it is left
                // alone.
                if (transceiver.isNotReceiving) {
                    synchronized(this) {
                        if (remoteAudioTracks.remove(track.id())) {
                            listener?.onRemoteAudioStreamRemoved(track.id())
                        }
                    }
                }
            }
            if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                synchronized(this) {
                    // A video id is removed only if it is known, its transceiver stopped
                    // receiving, and no other receiving transceiver carries the same id.
                    if (remoteVideoTracks.contains(track.id())
                        && transceiver.isNotReceiving
                        && !activeVideoTracks.contains(track.id())
                    ) {
                        remoteVideoTracks.remove(track.id())
                        listener?.onRemoteVideoStreamRemoved(track.id())
                    }
                    // Re-adds receiving video ids without calling listener. This happens only
                    // while videoReceiveEnabled, and addIfAbsent keeps ids unique.
                    if (videoParameters.videoReceiveEnabled && transceiver.isReceiving) {
                        remoteVideoTracks.addIfAbsent(track.id())
                    }
                }
            }
        }

        // Pruning runs only when fewer tracks are active than known. Equal sizes with different
        // ids skip it. Audio ids removed by retainAll are dropped without any listener call.
        if (activeAudioTracks.size < remoteAudioTracks.size) {
            synchronized(this) {
                remoteAudioTracks.retainAll(activeAudioTracks)
            }
        }
        // The listener call for each stale video id happens outside the lock, while iterating a
        // snapshot. The collected ids are then removed under the lock in one step.
        if (activeVideoTracks.size < remoteVideoTracks.size) {
            val removedVideoTracks = ArrayList<String>()
            for (trackId in remoteVideoTracks) {
                if (!activeVideoTracks.contains(trackId)) {
                    listener?.onRemoteVideoStreamRemoved(trackId)
                    removedVideoTracks.add(trackId)
                }
            }
            synchronized(this) {
                remoteVideoTracks.removeAll(removedVideoTracks)
            }
        }
    }

    /**
     * Each call makes a new source and a track with a random UUID id, makes it the active stream
     * and appends it to localAudioStreams. Earlier streams stay in the list. The track is not
     * attached to the connection here; createAudioTransceiver does that. Any failure is only
     * logged and leaves activeAudioStream unchanged.
     */
    internal fun createLocalAudioStream() {
        Logger.i("$pcInfo createLocalAudioStream")

        val audioProcessingConstraints = CallUtils.audioProcessingConstraints(true, true, true, true)
        val audioSource = CallsShared.peerConnectionFactory?.createAudioSource(audioProcessingConstraints)

        if (audioSource == null) {
            Logger.e("$pcInfo createLocalAudioStream: failed to create audio source")
            return
        }

        val audioTrack = CallsShared.peerConnectionFactory
                ?.createAudioTrack(UUID.randomUUID().toString(), audioSource)

        if (audioTrack == null) {
            Logger.e("$pcInfo createLocalAudioStream: failed to create audio track")
            return
        }

        // A mute requested before the stream existed is applied here, because muteAudio always
        // stores its value in audioParameters.
        audioTrack.setEnabled(audioParameters.audioEnabled)
        val stream = LocalAudioStream(audioTrack)
        activeAudioStream = stream
        localAudioStreams.add(stream)
    }

    /**
     * Adds the given track in a new transceiver whose direction follows send and receive, as
     * mapped by createTransceiverDirection.
     */
    fun createAudioTransceiver(audioTrack: AudioTrack, send: Boolean, receive: Boolean): RtpTransceiver {
        val sendDirection = createTransceiverDirection(send, receive)
        return peerConnection.addTransceiver(audioTrack, RtpTransceiver.RtpTransceiverInit(sendDirection))
    }

    /**
     * Maps the two flags to a direction. Example: send=false and receive=true gives RECV_ONLY, and
     * both false gives INACTIVE.
     */
    fun createTransceiverDirection(send: Boolean, receive: Boolean): RtpTransceiver.RtpTransceiverDirection =
        when {
            send && receive -> RtpTransceiver.RtpTransceiverDirection.SEND_RECV
            send && !receive -> RtpTransceiver.RtpTransceiverDirection.SEND_ONLY
            !send && receive -> RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
            else -> RtpTransceiver.RtpTransceiverDirection.INACTIVE
        }

    /**
     * Asynchronous. It asks the stream for a track for this call, and on success, on the executor,
     * stores the stream, picks a degradation preference and encodings, adds the transceiver,
     * requests renegotiation and calls onSuccess. If the connection was disposed meanwhile, the
     * track is closed and onFailure gets Disposed. Track errors are mapped through
     * toPcStreamError.
     */
    fun createVideoTransceiver(
        videoStream: LocalVideoStream,
        receive: Boolean,
        onSuccess: () -> Unit,
        onFailure: (Error) -> Unit
    ) {
        Logger.i("$pcInfo createVideoTransceiver: create new video transceiver")
        videoStream.createVideoTrackForCall(
            callId,
            onSuccess = { videoTrack ->
                callExecutor.execute {
                    if (isDisposed()) {
                        videoStream.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
                        onFailure(Error.Disposed)
                        return@execute
                    }
                    // Stored before the encodings are built, because the simulcast step reads the
                    // source resolution from videoParameters.localVideoStream.
                    videoParameters = videoParameters.copy(
                        localVideoStream = videoStream,
                        videoReceiveEnabled = receive
                    )
                    // Simulcast disables degradation. Otherwise camera video uses BALANCED and
                    // screen sharing uses MAINTAIN_RESOLUTION.
                    val degradationPreference = when {
                        videoParameters.enableSimulcast -> RtpParameters.DegradationPreference.DISABLED
                        else -> when (videoStream.type) {
                            VideoStreamType.Video -> RtpParameters.DegradationPreference.BALANCED
                            VideoStreamType.ScreenSharing -> RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION
                        }
                    }

                    // null when simulcast is off. It is an empty list when the resolution or the
                    // layer setup is unavailable. The overload treats null and empty alike, so
                    // simulcast falls back to a single plain encoding with only a warning.
                    val encodings: List<RtpParameters.Encoding>? = if (videoParameters.enableSimulcast) {
                        videoParameters.localVideoStream?.getVideoSourceResolution()
                            ?.let { resolution ->
                                SimulcastSettings
                                    .createAndConfigureSimulcastLayers(resolution) ?: run {
                                        Logger.w("$pcInfo createVideoTransceiver: not able to get nearest resolution")
                                        emptyList()
                                    }

                            } ?: run {
                                Logger.w("$pcInfo createVideoTransceiver: not able to get nearest resolution")
                                emptyList()
                            }
                    } else {
                        null
                    }
                    createVideoTransceiver(
                        videoTrack = videoTrack,
                        receive = receive,
                        degradationPreference = degradationPreference,
                        encodings = encodings
                    )
                    // Already on the executor here, so listener is called directly instead of
                    // re-posting.
                    listener?.onRenegotiationNeeded()
                    onSuccess()
                }

            },
            onFailure = {
                callExecutor.execute {
                    onFailure(it.toPcStreamError())
                }
            }
        )
    }

    /**
     * Adds a send direction only when a track is given. With a null track it adds a receive-only
     * or inactive transceiver by media type. The codec preference applies only when it is not
     * Auto, and the degradation preference only when one is passed.
     */
    fun createVideoTransceiver(
        videoTrack: VideoTrack?,
        receive: Boolean,
        degradationPreference: RtpParameters.DegradationPreference? = null,
        encodings: List<RtpParameters.Encoding>? = null
    ): RtpTransceiver {
        val direction = createTransceiverDirection(send = videoTrack != null, receive = receive)
        Logger.d("$pcInfo creating video transceiver with direction $direction")
        val init = if (encodings.isNullOrEmpty())
            RtpTransceiver.RtpTransceiverInit(direction)
        else
            RtpTransceiver.RtpTransceiverInit(direction, listOf("-"), encodings)
        val transceiver = if (videoTrack != null) {
            peerConnection.addTransceiver(videoTrack, init)
        } else {
            peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, init)
        }
        if (videoParameters.codec != VideoCodec.Auto) {
            transceiver.setPreferredVideoCodec(videoParameters.codec)
        }
        if (degradationPreference != null) {
            setDegradationPreferences(transceiver, degradationPreference)
        }
        return transceiver
    }

    /**
     * Changes only the desired direction. currentDirection, which isSending, isReceiving and
     * checkRemoteTracks read, changes only after the next negotiation completes.
     */
    fun setDirection(transceiver: RtpTransceiver, send: Boolean, receive: Boolean) {
        createTransceiverDirection(send, receive).let { direction ->
            Logger.i("$pcInfo: transceiver ${transceiver.mid} changes direction from " +
                    "${transceiver.direction} to $direction")
            transceiver.direction = direction
        }
    }

    /**
     * Audio transceivers and transceivers without a sender are skipped with a warning. Otherwise
     * the sender's parameters are read, changed and written back. The change takes effect only
     * through that final assignment.
     */
    fun setDegradationPreferences(
        transceiver: RtpTransceiver,
        degradationPreference: RtpParameters.DegradationPreference
    ) {
        if (transceiver.mediaType != MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
            Logger.w("$pcInfo setDegradationPreferences: cannot be applied for audio transceiver")
            return
        }
        val sender = transceiver.sender
        if (sender == null) {
            Logger.w("$pcInfo setDegradationPreferences: sender does not exist")
            return
        }
        val rtpParameters = sender.parameters
        rtpParameters.degradationPreference = degradationPreference
        sender.parameters = rtpParameters
    }

    /**
     * Cases: a new local stream with a known video mid sets that transceiver to send, with receive
     * following videoReceiveEnabled. No new stream and no mid closes the current stream's track.
     * Any other mix changes no transceiver. In every case the new parameters replace the stored
     * ones.
     */
    internal fun setState(newVideoParameters: PCVideoParameters) {
        Logger.i("$pcInfo setState: $newVideoParameters, current state: ${this.videoParameters}")
        if (isDisposed()) { return }
        if (newVideoParameters.localVideoStream != null && videoSendingTransceiverMid != null) {
            peerConnection.transceivers.forEach { transceiver ->
                if (transceiver.mid != null && transceiver.mid == videoSendingTransceiverMid) {
                    setDirection(transceiver, send = true, newVideoParameters.videoReceiveEnabled)
                }
            }
        } else if (newVideoParameters.localVideoStream == null && videoSendingTransceiverMid == null) {
            this.videoParameters.localVideoStream?.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
        }
        this.videoParameters = newVideoParameters.copy()
    }

    /**
     * Runs once: the disposed flag makes later calls return early. The active stream is removed
     * from the list before closing, so the loop that follows closes each remaining stream exactly
     * once.
     */
    internal fun close() {
        Logger.i("$pcInfo close")
        if (isDisposed()) {
            return
        }
        peerConnection.dispose()
        setDisposed(true)

        activeAudioStream?.let {
            localAudioStreams.remove(it)
            it.close()
        }
        activeAudioStream = null
        localAudioStreams.forEach { it.close() }

        videoParameters.localVideoStream?.closeVideoTrackForCall(callId, VideoSource.StopReason.Normal)
        videoParameters = videoParameters.copy(localVideoStream = null)

        statsProcessing?.close()
        statsProcessing = null

        localAudioStreams.clear()
        remoteAudioTracks.clear()
        remoteVideoTracks.clear()
    }

    /**
     * These read currentDirection, which is null before negotiation, so all three are false then.
     */
    val RtpTransceiver.isSending: Boolean
        get() = currentDirection == RtpTransceiver.RtpTransceiverDirection.SEND_RECV ||
                currentDirection == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY

    val RtpTransceiver.isReceiving: Boolean
        get() = currentDirection == RtpTransceiver.RtpTransceiverDirection.SEND_RECV ||
                currentDirection == RtpTransceiver.RtpTransceiverDirection.RECV_ONLY

    val RtpTransceiver.isNotReceiving: Boolean
        get() = currentDirection == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY ||
                currentDirection == RtpTransceiver.RtpTransceiverDirection.INACTIVE

    /**
     * Turns an IllegalStateException thrown by the sender into null instead of letting it
     * propagate.
     */
    fun RtpTransceiver.senderId(): String? =
        try {
            sender.id()
        } catch (e: IllegalStateException) {
            null
        }

    /**
     * Moves through several steps: stats from the connection, then the executor, then processing
     * under the instance lock with the local and remote track ids, then statsReady back on the
     * executor, then statsCallback. Outbound stats are kept only for the active audio stream and
     * the current local video track. When disposed nothing is called.
     */
    internal fun getCallStatistics(statsCallback: CallStatsCallback) {
        if (isDisposed()) { return }
        peerConnection.getStats { statsReports ->
            callExecutor.execute {
                val activeAudioTracks = mutableListOf<String>().apply {
                    activeAudioStream?.id?.let { add(it) }
                }
                val activeVideoTracks = mutableListOf<String>().apply {
                    videoParameters.localVideoStream?.getVideoTrackForCall(callId)?.id()?.let { add(it) }
                }
                // The lock is taken in a lambda, which does not change this, so it is the same
                // instance monitor that onTrack and checkRemoteTracks use. The track lists cannot
                // change while processing runs.
                synchronized(this) {
                    statsProcessing?.processStatsReports(
                        statsReports,
                        activeAudioTracks,
                        activeVideoTracks,
                        remoteAudioTracks,
                        remoteVideoTracks,
                        object: StatsCallback {
                            override fun statsReady(
                                localAudioStats: Map<String, OutboundAudioStats>,
                                localVideoStats: Map<String, OutboundVideoStats>,
                                remoteAudioStats: Map<String, InboundAudioStats>,
                                remoteVideoStats: Map<String, InboundVideoStats>,
                                commonStats: CommonStats?
                            ) {
                                callExecutor.execute {
                                    // Keyed by the stream object, not its id. Example: if the
                                    // active stream's id is absent from localAudioStats, the
                                    // result is an empty map, not null.
                                    val audioStats = activeAudioStream?.let {
                                        val key = activeAudioStream?.id
                                        if (localAudioStats.containsKey(key)) mapOf(it to localAudioStats[it.id]!!) else null
                                    } ?: mutableMapOf()

                                    // Looks up the outbound stats for the track this stream holds
                                    // for callId. A missing track or missing stats gives an empty
                                    // map.
                                    val videoStats = videoParameters.localVideoStream?.let {
                                        if (localVideoStats.containsKey(it.getVideoTrackForCall(callId)?.id())) mapOf(it to localVideoStats[it.getVideoTrackForCall(callId)?.id()]!!) else null
                                    } ?: mutableMapOf()
                                    statsCallback.onCallStatisticsReady(
                                        audioStats,
                                        videoStats,
                                        remoteAudioStats,
                                        remoteVideoStats,
                                        commonStats
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Logs every time it finds the object disposed, so each rejected operation leaves a log line.
     */
    fun isDisposed(): Boolean {
        if (_isDisposed) Logger.i("$pcInfo peerConnection is disposed")
        return _isDisposed
    }

    fun setDisposed(value: Boolean) {
        _isDisposed = value
    }

    /**
     * Maps each track-creation error one-to-one onto this class's Error. Disposed has no source
     * here because createVideoTransceiver raises it itself.
     */
    fun VideoStream.Error.toPcStreamError(): Error {
        return when (this) {
            VideoStream.Error.CameraNotFound -> Error.CameraNotFound
            VideoStream.Error.CameraPermissionRequired -> Error.CameraPermissionRequired
            VideoStream.Error.InternalError -> Error.InternalError
            VideoStream.Error.Interrupted -> Error.Interrupted
        }
    }

    sealed interface Error {
        data object Disposed: Error
        data object CameraNotFound: Error
        data object CameraPermissionRequired: Error
        data object InternalError: Error
        data object Interrupted: Error
    }

    /**
     * version may be null. Unknown never carries one.
     */
    sealed class Platform(open val version: String?) {
        data class Android(override val version: String?) : Platform(version)
        data class Ios(override val version: String?) : Platform(version)
        data class Web(override val version: String?) : Platform(version)
        data object Unknown : Platform(null)
    }
}
