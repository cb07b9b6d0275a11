/*
 * Represents one incoming or outgoing call and wires it to a peer-connection wrapper
 * (PCStreamCall) and a call core (CallCore), both built in init. Both share this call's
 * single-thread scheduled executor. Signalling messages enter through the internal onMessage, are
 * moved onto that executor, and are handled either by the private onMessage overloads or by
 * CallCore. Public operations check direction and state on the caller's thread. They then throw,
 * report failure, or enqueue a CallAction and run callCore.actionQueue. Once connected, stats are
 * polled every 500 ms and fed to the quality analyzer and, at the configured interval, to the app
 * listener.
 */
package com.melbevex.android.sdk.calls

import android.Manifest
import android.content.pm.PackageManager
import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.calls.action.CallActionHandleReInvite
import com.melbevex.android.sdk.calls.action.CallActionHold
import com.melbevex.android.sdk.calls.action.CallActionIceRestart
import com.melbevex.android.sdk.calls.action.CallActionSendVideoStream
import com.melbevex.android.sdk.calls.action.CallActionUnSendVideoStream
import com.melbevex.android.sdk.calls.callbacks.CallbackCall
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.stats.CallStats
import com.melbevex.android.sdk.calls.stats.CallStatsCallback
import com.melbevex.android.sdk.calls.stats.CommonStats
import com.melbevex.android.sdk.calls.stats.InboundAudioStats
import com.melbevex.android.sdk.calls.stats.InboundVideoStats
import com.melbevex.android.sdk.calls.stats.OutboundAudioStats
import com.melbevex.android.sdk.calls.stats.OutboundVideoStats
import com.melbevex.android.sdk.calls.util.CallUtils
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * @suppress
 * Call class
 *
 */
class Call private constructor(
        internal var callSettings: CallSettings,
        val id: String,
        val number: String,
        val direction: CallDirection,
        audioParameters: PCAudioParameters,
        videoParameters: PCVideoParameters,
        internal var isServerCall: Boolean
) {

    /**
     * Outgoing call: the video parameters come straight from the settings, and isServerCall starts
     * as false until HandleConnectionConnected supplies the real value.
     */
    internal constructor (callId: String, number: String, callSettings: CallSettings)
            : this(
            callSettings,
            callId,
            number,
            CallDirection.Outgoing,
            PCAudioParameters(),
            PCVideoParameters(callSettings.localVideoStream, callSettings.preferredVideoCodec, callSettings.receiveVideo),
            false
    )

    /**
     * Incoming call built from the signalling offer; settings start as defaults and are replaced
     * in answer(). The init block has already run when this body executes, so callCore is
     * available here.
     */
    internal constructor (
        incomingConnection: MessageCallProto.HandleIncomingConnection
    ): this(
        CallSettings(),
        incomingConnection.callId,
        incomingConnection.userName,
        CallDirection.Incoming,
        PCAudioParameters(),
        PCVideoParameters(),
        incomingConnection.isServerCall
    ) {
        _remoteDisplayName = incomingConnection.userDisplayName
        _remoteSipUri = incomingConnection.sipUri
        // Flattens the mid keys of every endpoint into one list; a null map gives an empty list.
        // The list decides whether remote video streams are shown or held pending.
        remoteMids = incomingConnection.endpointsMids?.values?.flatMap { it.keys } ?: emptyList()
        if (!isServerCall) {
            // Non-server incoming calls wait for an ICE restart from the remote side; this flag is
            // cleared by the 2 s fallback scheduled when the connection is confirmed.
            callCore.waitForIceRestart = true
        }
        val remoteOffer = SessionDescription(SessionDescription.Type.OFFER, incomingConnection.sdp)
        // The offer is only stored here; answer() applies it to the peer connection. The
        // confirmation is sent immediately, at construction time.
        callCore.remoteSDP = remoteOffer
        callCore.initMids(remoteOffer.description)
        callCore.sendCallMessage(MessageCallProto.ConfirmIncomingConnection(callId = id))
    }

    private var _remoteDisplayName: String? = null
    private var _remoteSipUri: String? = null
    val remoteDisplayName: String?
        get() = _remoteDisplayName
    val remoteSipUri: String?
        get() = _remoteSipUri

    /**
     * answer() and reject() treat a non-zero duration as proof that the call has already been
     * connected once.
     */
    val duration: Long
        get() = callCore.getDuration()
    /**
     * True when the settings ask to receive video or supply a local stream, even if no video is
     * being sent now.
     */
    internal val isCallStartedWithVideo: Boolean
        get() = callSettings.receiveVideo || callSettings.localVideoStream != null
    val isMuted: Boolean
        get() = callCore.isMuted()
    var isOnHold = false
        internal set
    val isVideoEnabled: Boolean
        get() = callCore.isVideoEnabled()
    val localVideoStream: LocalVideoStream?
        get() = callCore.getLocalVideoStream()
    val state: CallState
        get() = callCore.state
    val currentQualityIssues: Map<QualityIssue, QualityIssueLevel>
        get() = qualityIssueAnalyzer.getCurrentQualityIssues()

    /**
     * Shared with pcStream and callCore, so messages, actions, stats and reconnect handling run
     * one at a time in submission order.
     */
    internal val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var callConnectedHeaders: Map<String, String>? = null
    internal val callCore: CallCore
    private var isEarlyMediaReceived = false
    private var isHandleConnectionConnectedReceived = false
    /**
     * Returns a snapshot, so callers may iterate it while entries are removed from the backing
     * list.
     */
    internal val pendingRemoteStreams: List<RemoteVideoStream>
        get() = _pendingRemoteStreams.toList()
    private val _pendingRemoteStreams: ArrayList<RemoteVideoStream> = arrayListOf()
    internal val pcStream: PCStreamCall
    private val qualityIssueAnalyzer: QualityIssueAnalyzer
    private val _remoteVideoStreams = ArrayList<RemoteVideoStream>()
    val remoteVideoStreams: List<RemoteVideoStream>
        get() = _remoteVideoStreams.toList()
    private val callbackCall: CallbackCall
    private val callBaseListener: CallBaseListener
    /**
     * Replaced on incoming connection, early media, connect confirmation and accepted re-invite;
     * an empty list makes every new remote stream pending.
     */
    internal var remoteMids: List<String> = emptyList()

    // Stats are collected every 500 ms; this is how many collections make up one reporting interval
    private val statsTimeReport: Int
        get() = (callSettings.statsCollectionInterval / 500)
    /**
     * Handle of the periodic stats task; null while stats are not being collected.
     */
    private var statsFuture: ScheduledFuture<*>? = null
    /**
     * Counts stats samples actually delivered since collection last stopped; samples that are not
     * ready do not count.
     */
    private var statsReportCount: Int = 0

    init {
        // Uses per-call ICE servers when any are registered for this id, otherwise the shared STUN
        // list.
        val iceServers = CallsShared.getIceServersForCall(id) ?: CallsShared.stunServers
        // pcStream receives copy() of the parameters, while callCore keeps the instances passed
        // in, so later updates are applied to each side explicitly.
        pcStream = PCStreamCall(
            callId = id,
            iceServers = iceServers,
            audioParameters = audioParameters.copy(),
            videoParameters = videoParameters.copy(),
            callExecutor = executor
        )
        callCore = CallCore(
            id = id,
            direction = direction,
            audioParameters = audioParameters,
            videoParameters = videoParameters,
            pcStream = pcStream,
            executor = executor,
        )
        // Hold state starts from whatever the stream reports.
        isOnHold = pcStream.isOnHold
        qualityIssueAnalyzer = QualityIssueAnalyzer(id)

        callbackCall = CallbackCall(this)
        // Internal listener that owns the stats lifecycle and the remote-stream bookkeeping;
        // callbackCall is the one that reports to the app.
        callBaseListener = object : CallBaseListener {

            override fun onCallConnected(
                callBaseId: String,
                withVideo: Boolean,
                headers: Map<String, String>?,
                remoteDisplayName: String?,
                remoteSipUri: String?
            ) {
                Logger.i("${callInfo} onCallConnected, withVideo: $withVideo")
                // Stats collection begins only once the call is connected.
                startCollectingStats()
                callbackCall.invokeCallConnected(withVideo, headers)
            }

            override fun onCallDisconnected(
                callBaseId: String,
                headers: Map<String, String>?,
                disconnectReason: DisconnectReason
            ) {
                Logger.i("${callInfo} onCallDisconnected, disconnectReason: $disconnectReason")
                // Both listeners are removed before the app is told, so no later event from
                // callCore reaches this call or the app.
                callCore.removeCallBaseListener(this)
                callCore.removeCallBaseListener(callbackCall)

                stopCollectingStats()
                qualityIssueAnalyzer.close()
                _remoteVideoStreams.clear()
                // Maps the internal reason one-to-one onto the public enum.
                callbackCall.invokeCallDisconnected(headers, when(disconnectReason) {
                    DisconnectReason.LocalEnded -> CallDisconnectReason.LocalEnded
                    DisconnectReason.RemoteEnded -> CallDisconnectReason.RemoteEnded
                    DisconnectReason.ConnectionLost -> CallDisconnectReason.ConnectionLost
                    DisconnectReason.AnsweredElsewhere -> CallDisconnectReason.AnsweredElsewhere
                })
            }

            // Same cleanup as a disconnect, but the failure code and description are passed
            // through unchanged.
            override fun onCallFailed(
                callBaseId: String,
                code: Int,
                description: String?,
                headers: Map<String, String>?
            ) {
                callCore.removeCallBaseListener(this)
                callCore.removeCallBaseListener(callbackCall)
                stopCollectingStats()
                qualityIssueAnalyzer.close()
                _remoteVideoStreams.clear()
                callbackCall.invokeCallFailed(code, description, headers)
            }

            override fun onRemoteVideoStreamAdded(
                callBaseId: String,
                videoStream: RemoteVideoStream
            ) {
                // A stream waits when video receiving is off or its transceiver mid is not among
                // the known remote mids; checkAndResumePendingVideoStreams later releases or drops
                // it.
                if (!callCore.videoParameters.videoReceiveEnabled || !remoteMids.contains(videoStream.transceiverMid)) {
                    Logger.w("${callInfo} We are not ready to receive video, adding $videoStream to pending")
                    _pendingRemoteStreams.add(videoStream)
                } else {
                    _remoteVideoStreams.add(videoStream)
                    callbackCall.invokeRemoteVideoStreamAdded(videoStream)
                }
            }

            override fun onRemoteVideoStreamRemoved(callBaseId: String, videoStreamId: String) {
                // Active streams are checked first and the method returns once one is found, so
                // the pending list is untouched in that case.
                _remoteVideoStreams.find { it.id == videoStreamId }?.let {
                    _remoteVideoStreams.remove(it)
                    callbackCall.invokeRemoteVideoStreamRemoved(it)
                    return
                }
                // Pending streams were never announced to the app, so removing one fires no
                // callback.
                pendingRemoteStreams.find { it.id == videoStreamId }?.also {
                    if (_pendingRemoteStreams.remove(it)) {
                        Logger.d("${callInfo} Pending video stream removed")
                    }
                }
            }
        }

        // Both listeners are registered at the end of init, after every field they touch has been
        // assigned.
        callCore.addCallBaseListener(callbackCall)
        callCore.addCallBaseListener(callBaseListener)

    }

    /**
     * Asks callCore for a snapshot and flattens it into one CallStats that keeps a single entry
     * per category.
     */
    private fun collectStats() {
        callCore.getCallStats(object : CallStatsCallback {

            override fun onCallStatisticsReady(
                localAudioStats: Map<LocalAudioStream, OutboundAudioStats>,
                localVideoStats: Map<LocalVideoStream, OutboundVideoStats>,
                remoteAudioStats: Map<String, InboundAudioStats>,
                remoteVideoStats: Map<String, InboundVideoStats>,
                commonStats: CommonStats?
            ) {
                // Incremented before handleCallStats, so the first delivered sample is number 1.
                statsReportCount++

                val callStats = CallStats()
                if (commonStats != null) {
                    callStats.apply {
                        timestamp = commonStats.timestamp
                        availableOutgoingBitrate = commonStats.availableOutgoingBitrate
                        rtt = commonStats.rtt
                        networkType = commonStats.networkType
                        localCandidateType = commonStats.localCandidateType
                        remoteCandidateType = commonStats.remoteCandidateType
                    }
                }

                if (localAudioStats.size > 1) {
                    Logger.w("${callInfo}: local audio stream stats is more than expected")
                }
                // Only the first entry is used when several exist; the warning above logs that
                // case.
                localAudioStats.entries.firstOrNull()?.value?.also {
                    callStats.localAudioStats = it
                }

                if (localVideoStats.size > 1) {
                    Logger.w("${callInfo}: local video stream stats is more than expected")
                }
                localVideoStats.entries.firstOrNull()?.also {
                    callStats.localVideoStats = it.value
                    // The stats source is taken from the local stream's type, which is the map
                    // key.
                    callStats.localVideoStats?.source = it.key.type
                }

                if (remoteAudioStats.size > 1) {
                    Logger.w("${callInfo}: remote audio stream stats is more than expected")
                }
                remoteAudioStats.entries.firstOrNull()?.also {
                    callStats.remoteAudioStats = it.value
                }

                // More than one known remote stream is also worth a warning, because only one
                // remote video entry fits in CallStats.
                if (remoteVideoStats.size > 1 || _remoteVideoStreams.size > 1) {
                    Logger.w("${callInfo}: remote video stream stats is more than expected")
                }
                // Pairs each stats id with a known remote stream. The break leaves only the inner
                // loop, so when several pairs match, the last one in map order is kept. Stats for
                // streams not in _remoteVideoStreams, such as pending ones, are ignored.
                for ((remoteStreamId, remoteStats) in remoteVideoStats) {
                    for (stream in _remoteVideoStreams) {
                        if (stream.id == remoteStreamId) {
                            callStats.remoteVideoStats = remoteStats
                            callStats.remoteVideoStats?.source = stream.type
                            break
                        }
                    }
                }

                // The analyzer sees every sample; only the app callback is thinned out.
                qualityIssueAnalyzer.analyzeIssues(callStats)
                handleCallStats(callStats)
            }

            override fun onCallStatisticsNotReady() {}
        })
    }

    private fun handleCallStats(callStats: CallStats) {
        // Logs every sixth sample, roughly every 3 seconds at the 500 ms polling delay.
        if (statsReportCount % 6 == 0) {
            Logger.i("${callInfo}: onCallStatsReady: $callStats")
        }
        // Example: statsCollectionInterval 5000 gives statsTimeReport 10, so samples 10, 20, 30
        // and so on reach the app. An interval below 500 gives 0, which disables the callback and
        // avoids a modulo by zero.
        if (statsTimeReport != 0 && statsReportCount % statsTimeReport == 0) {
            callbackCall.invokeCallStatsReady(callStats)
        }
    }

    /**
     * Outgoing-side connect notification. It proceeds only after HandleConnectionConnected has
     * arrived and a remote SDP is set, so it does nothing when called before both hold.
     */
    internal fun notifyCallConnected() {
        if (!isHandleConnectionConnectedReceived || callCore.remoteSDP == null) return
        callCore.state = CallState.Connected
        localVideoStream?.also {
            // When the local source stops, stopSendingVideoStream runs so that the track can be
            // withdrawn from the call.
            callCore.onVideoStreamStop = this::stopSendingVideoStream
            it.addOnStopListener(callCore.onVideoStreamStop)
        }
        // A non-zero start time makes duration non-zero, which later blocks answer() and reject()
        // and allows ICE-restart reconnects.
        callCore.callStartTime = System.currentTimeMillis()
        // Headers are cleaned, and an empty result is sent as null rather than an empty map.
        callCore.copyListeners().forEach {
            it.onCallConnected(
                id,
                pcStream.hasSendingVideo,
                callConnectedHeaders?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() },
                remoteDisplayName,
                remoteSipUri,
            )
        }
    }

    /**
     * Collects the mid entries whose kind is video, screen video or sharing, and hands them to the
     * re-invite action with the new offer.
     */
    private fun onMessage(message: MessageCallProto.HandleReInvite) {
        val videoMids = mutableListOf<Map.Entry<String, String>>()
        message.endpointsMids?.forEach { (_, endpointMids) ->
            endpointMids.forEach {
                if (setOf("video", "screen_video", "sharing").contains(it.value)) {
                    videoMids.add(it)
                }
            }
        }
        Logger.i("${callInfo} HandleReInvite: videoMids: $videoMids")
        callCore.actionQueue.enqueue(
            CallActionHandleReInvite(
                this,
                SessionDescription(SessionDescription.Type.OFFER, message.sdp),
                videoMids
            ).apply {
                // The re-invite jumps the queue while an ICE restart is awaited or the call is
                // reconnecting.
                prioritized = callCore.waitForIceRestart || this@Call.state == CallState.Reconnecting
            }
        )
        // Enqueuing does not start the action; runActionQueue does.
        callCore.runActionQueue()
    }

    /**
     * HandleConnectionConnected means different things by direction: for incoming calls it
     * confirms our answer, and for outgoing calls it carries the callee's answer.
     */
    private fun onMessage(message: MessageCallProto.HandleConnectionConnected) {
        when(direction) {
            CallDirection.Incoming -> {
                callCore.state = CallState.Connected
                localVideoStream?.also {
                    // The stop listener is attached only when video is actually being sent, unlike
                    // the outgoing path, which attaches it whenever a local stream exists.
                    if (pcStream.hasSendingVideo) {
                        callCore.onVideoStreamStop = this::stopSendingVideoStream
                        it.addOnStopListener(callCore.onVideoStreamStop)
                    }
                }
                // Drops the local stream from the parameters when nothing is being sent; on
                // success callCore adopts the resulting stream so both sides agree.
                pcStream.updateVideoParameters(
                    pcStream.videoParameters.copy(
                        if (pcStream.hasSendingVideo) pcStream.videoParameters.localVideoStream else null
                    ),
                    {
                        callCore.videoParameters = callCore.videoParameters.copy(pcStream.videoParameters.localVideoStream)
                    },
                    {}
                )
                callCore.callStartTime = System.currentTimeMillis()

                // Unlike notifyCallConnected, this iterates callBaseListeners directly and takes
                // the display name and SIP URI from the message.
                callCore.callBaseListeners.forEach {
                    it.onCallConnected(
                        id,
                        pcStream.hasSendingVideo,
                        CallUtils.cleanHeaders(message.headers).ifEmpty { null },
                        message.userDisplayName,
                        message.sipUri
                    )
                }

                // Scheduled at most once and only for non-server calls. If no ICE restart arrives
                // within 2000 ms, waiting stops and queued actions are allowed to run.
                if (callCore.stopWaitingForIceRestart == null && !isServerCall) {
                    callCore.stopWaitingForIceRestart = callCore.executor.schedule(
                        Runnable {
                            Logger.w("${callInfo} ICE restart is not received, stop waiting for it")
                            callCore.waitForIceRestart = false
                            callCore.runActionQueue()
                        },
                        2000,
                        TimeUnit.MILLISECONDS
                    )
                }
            }

            CallDirection.Outgoing -> {
                // Must be set before notifyCallConnected, whose guard checks it.
                isHandleConnectionConnectedReceived = true
                isServerCall = message.isServerCall
                _remoteDisplayName = message.userDisplayName
                _remoteSipUri = message.sipUri
                remoteMids = message.endpointsMids?.values?.flatMap { it.keys } ?: emptyList()

                // Kept for notifyCallConnected, which may run later, after the remote answer is
                // applied.
                callConnectedHeaders = message.headers
                // With early media the remote answer is already applied, so the call can be
                // reported connected and pending streams re-checked right away.
                if (isEarlyMediaReceived) {
                    pcStream.updateVideoParameters(
                        pcStream.videoParameters.copy(
                            if (pcStream.hasSendingVideo) pcStream.videoParameters.localVideoStream else null
                        ),
                        {
                            callCore.videoParameters = pcStream.videoParameters.copy()
                        },
                        {}
                    )
                    notifyCallConnected()
                    checkAndResumePendingVideoStreams()
                } else {
                    // Without early media, this message's SDP is the answer. This branch only
                    // applies it; notifyCallConnected is not called here.
                    val remoteAnswer = SessionDescription(
                        SessionDescription.Type.ANSWER,
                        message.sdp
                    )
                    // initMids runs before applying the answer and again once setRemoteDescription
                    // completes.
                    callCore.initMids(remoteAnswer.description)
                    pcStream.setRemoteDescription(
                        sdp = remoteAnswer,
                        updateSSLRole = false
                    ) {
                        callCore.initMids(remoteAnswer.description)
                    }
                }
            }
        }
    }

    /**
     * Ringing is forwarded to a copy of the listeners; cleaned headers that end up empty are sent
     * as null.
     */
    private fun onMessage(message: MessageCallProto.HandleRingOut) {
        callCore.copyListeners().forEach {
            it.onStartRinging(
                id,
                message.headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() },
            )
        }
    }

    private fun onMessage(message: MessageCallProto.StartEarlyMedia) {
        // Early media is applied only once; repeats are just logged.
        if (isEarlyMediaReceived) {
            Logger.i("${callInfo} Start early media: already handled")
        } else {
            // Set before the answer is applied, so a following HandleConnectionConnected takes the
            // early-media branch.
            isEarlyMediaReceived = true
            remoteMids = message.endpointsMids?.values?.flatMap { it.keys } ?: emptyList()
            val remoteAnswer = SessionDescription(SessionDescription.Type.ANSWER, message.sdp)
            callCore.initMids(remoteAnswer.description)
            pcStream.setRemoteDescription(
                sdp = remoteAnswer,
                updateSSLRole = false
            ) {
                callCore.initMids(remoteAnswer.description)
            }
        }
    }

    /**
     * Entry point for signalling. It logs on the caller's thread, then handles the message on the
     * call executor, so messages are processed in arrival order. Unlisted types are ignored.
     */
    internal fun onMessage(message: MessageCallProto) {
        Logger.i("${callInfo} onMessage: $message")
        callCore.executor.execute {
            when(message) {
                is MessageCallProto.HandleSipInfo -> callCore.onMessage(message)
                is MessageCallProto.HandleAcceptReInvite -> {
                    // The new mids are stored before the action queue sees the acceptance, so the
                    // waiting action works with them.
                    remoteMids = message.endpointsMids?.values?.flatMap { it.keys } ?: emptyList()
                    callCore.actionQueue.forwardMessage(message)
                }
                is MessageCallProto.HandleReInvite -> onMessage(message)
                is MessageCallProto.HandleConnectionConnected -> onMessage(message)
                is MessageCallProto.HandleConnectionDisconnected -> callCore.onMessage(message)
                is MessageCallProto.HandleConnectionFailed -> callCore.onMessage(message)
                is MessageCallProto.HandleRingOut -> onMessage(message)
                is MessageCallProto.HandleRejectReInvite -> callCore.actionQueue.forwardMessage(message)
                is MessageCallProto.StartEarlyMedia -> onMessage(message)
                is MessageCallProto.StopRinging -> callCore.onMessage(message)
                else -> {}
            }
        }
    }

    /**
     * Checks direction first, then the audio permission, then state; each failure throws before
     * anything is changed except the stored settings.
     */
    @Throws(CallException::class)
    fun answer(callSettings: CallSettings) {
        if (direction != CallDirection.Incoming) {
            Logger.e("${callInfo} answer: Throwing CallException: INCORRECT_OPERATION - Wrong call direction. Cannot answer outgoing call")
            throw CallException(
                CallError.IncorrectOperation,
                "Wrong call direction. Cannot answer outgoing call"
            )
        }
        // Settings are replaced before the permission and state checks, so a rejected answer still
        // leaves them replaced.
        this.callSettings = callSettings
        Logger.i("${callInfo} answer: $callSettings")

        val hasRecordPermission = VICore.applicationContext.checkPermission(
            Manifest.permission.RECORD_AUDIO,
            android.os.Process.myPid(),
            android.os.Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasRecordPermission) {
            Logger.e("${callInfo} answer: Throwing CallException: MISSING PERMISSION - RECORD_AUDIO permission is missing")
            throw CallException(
                CallError.MissingPermission,
                "RECORD_AUDIO permission is missing"
            )
        }
        // Example: an incoming call that is Reconnecting but has never connected has duration 0
        // and may be answered; once connected, it may not.
        if (!setOf(CallState.Created, CallState.Reconnecting).contains(state) || duration != 0L) {
            Logger.e("${callInfo} answer: Throwing CallException: INCORRECT OPERATION - Only a new call can be answered")
            throw CallException(
                CallError.IncorrectOperation,
                "Only a new call can be answered. The current call state is $state"
            )
        }
        callCore.videoParameters = PCVideoParameters(
            callSettings.localVideoStream,
            callSettings.preferredVideoCodec,
            callSettings.receiveVideo
        )
        // pcStream gets callCore's audio parameters and a copy of its new video parameters.
        pcStream.audioParameters = callCore.audioParameters
        pcStream.videoParameters = callCore.videoParameters.copy()

        callCore.executor.execute {
            VICalls.startAudioManager(true)
        }
        // While reconnecting, the new state goes to the reconnector, which applies it when
        // reconnection completes.
        if (state == CallState.Created) {
            callCore.state = CallState.Connecting
        } else {
            callCore.callReconnector?.updateReconnectorCallState(CallState.Connecting)
        }
        callCore.executor.execute {
            // Applies the stored offer after creating the local audio stream; if no offer was
            // stored, the call stays in its new state and nothing more happens here.
            val description = callCore.remoteSDP
            if (description != null) {
                pcStream.createLocalAudioStream()
                pcStream.setRemoteDescription(
                    sdp = description,
                    updateSSLRole = false
                ) {
                    callCore.initMids(description.description)
                }
            }
        }
    }

    /**
     * Cancels any previous task so that repeated connect events never run two pollers; the first
     * sample is requested immediately, then every 500 ms after the previous run ends.
     */
    private fun startCollectingStats() {
        statsFuture?.cancel(true)
        statsFuture = null
        statsFuture = executor.scheduleWithFixedDelay(
            {
                collectStats()
            },
            0,
            500,
            TimeUnit.MILLISECONDS
        )
    }

    private fun stopCollectingStats() {
        statsFuture?.cancel(true)
        statsFuture = null
        // Resetting the count restarts the reporting cadence if collection starts again.
        statsReportCount = 0
    }

    /**
     * Enqueues an ICE restart. On failure it retries with default servers for as long as the call
     * is Connected or Reconnecting; on success it tells the reconnector.
     */
    internal fun startIceRestartProcess(iceServers: List<PeerConnection.IceServer>? = null) {
        callCore.actionQueue.enqueue(
            CallActionIceRestart(this, isServerCall, iceServers).apply {
                // && binds tighter than ||: non-server calls are always prioritized, and server
                // calls only while reconnecting with no re-invite at the head of the queue.
                prioritized = !isServerCall || this@Call.state == CallState.Reconnecting &&
                        callCore.actionQueue.queue.firstOrNull() !is CallActionHandleReInvite
            }
        ) { result ->
            if (result is CallAction.Result.Success) {
                callCore.callReconnector?.iceRestartCompleted()
            } else if (setOf(CallState.Connected, CallState.Reconnecting).contains(state)) {
                startIceRestartProcess()
            }
        }
        callCore.runActionQueue()
    }

    /**
     * Every pending stream is removed from the list; only those whose mid is now known are
     * announced through callCore, and the rest are dropped.
     */
    internal fun checkAndResumePendingVideoStreams() {
        pendingRemoteStreams.forEach {
            if (remoteMids.contains(it.transceiverMid)) {
                callCore.onRemoteVideoStreamAdded(it)
            }
            _pendingRemoteStreams.remove(it)
        }
    }

    internal fun handleCloudConnectionLost() {
        executor.execute {
            Logger.i("${callInfo} handleCloudConnectionLost")
            if (state == CallState.Reconnecting) {
                Logger.i("${callInfo} handleCloudConnectionLost: call is already reconnecting")
                return@execute
            }
            // An ICE restart is needed only for server or outgoing calls that have connected at
            // least once.
            val iceRestartRequired = (isServerCall || direction == CallDirection.Outgoing) &&
                    callCore.callStartTime != 0L
            // The reconnector remembers the state before the loss and restores it through the
            // lambda when reconnection finishes.
            callCore.callReconnector = CallBaseReconnector(
                state,
                iceRestartRequired,
                callCore.iceConnectionState
            ) { reconnectedState ->
                callCore.state = reconnectedState
            }
            // Set after the reconnector captures the previous state; a second loss while
            // Reconnecting returns early above.
            callCore.state = CallState.Reconnecting
            callCore.callBaseListeners.forEach {
                it.onCallReconnecting(id)
            }
        }
    }

    internal fun handleCloudConnectionRestored() {
        executor.execute {
            Logger.i("${callInfo} handleCloudConnectionRestored")
            // Does nothing when no reconnector exists.
            callCore.callReconnector?.connectionReconnected()
        }
    }

    internal fun handleConnectionClosed() {
        callCore.forceStop()
    }

    fun hangup(headers: Map<String, String>? = null) {
        callCore.hangup(headers)
    }

    /**
     * The state is checked on the caller's thread; that failure is delivered on the callback
     * executor. The action's result is passed on directly, and any failure is reported as
     * InvalidCallState.
     */
    fun hold(enable: Boolean, callback: CallCallback?) {
        Logger.i("${callInfo}: hold $enable")
        if (state != CallState.Connected) {
            Logger.e("${callInfo} hold: failed due to call is not connected")
            VICore.callbackExecutor.execute {
                callback?.onFailure(CallException(CallError.InvalidCallState, "Call is not connected"))
            }
            return
        }
        callCore.executor.execute {
            callCore.actionQueue.enqueue(CallActionHold(this, enable)) { result ->
                if (result is CallAction.Result.Failure) {
                    callback?.onFailure(
                        CallException(
                            CallError.InvalidCallState,
                            "Call is not connected"
                        )
                    )
                } else if (result is CallAction.Result.Success) {
                    callback?.onSuccess()
                }
            }
            callCore.runActionQueue()
        }
    }

    fun muteAudio(muted: Boolean) {
        callCore.muteAudio(muted)
    }

    /**
     * Same direction and state rules as answer(), without the permission check.
     */
    @Throws(CallException::class)
    fun reject(mode: RejectMode, headers: Map<String, String>? = null) {
        Logger.i("${callInfo} reject: headers = $headers")
        if (direction != CallDirection.Incoming) {
            Logger.e("${callInfo} reject: Throwing CallException: INCORRECT_OPERATION - Wrong call direction. Cannot reject outgoing call")
            throw CallException(
                CallError.IncorrectOperation,
                "Cannot reject outgoing call"
            )
        }
        if (!setOf(CallState.Created, CallState.Reconnecting).contains(state) || duration != 0L) {
            Logger.e("${callInfo} reject: Throwing CallException: INCORRECT OPERATION - Only a new call can be rejected")
            throw CallException(
                CallError.IncorrectOperation,
                "Only a new call can be rejected. The current call state is $state"
            )
        }
        if (state == CallState.Reconnecting) {
            // A pending reconnect is stopped before rejecting.
            callCore.reconnectingRejectStop()
        }
        callCore.state = CallState.Disconnecting
        callCore.sendCallMessage(
            MessageCallProto.RejectCall(
                callId = id,
                busy = mode == RejectMode.Busy,
                headers = headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() },
            )
        )
    }

    /**
     * The state is checked on the executor when the task runs; tones sent while not connected are
     * logged and dropped.
     */
    fun sendDTMF(tone: String) {
        Logger.i("${callInfo} sendDTMF tones: $tone")
        executor.execute {
            if (state != CallState.Connected) {
                Logger.e("sendDTMF: Failed to send DTMF due to call is not connected")
                return@execute
            }
            pcStream.sendDTMF(tone)
        }
    }

    fun sendInfo(mimeType: String, content: String, headers: Map<String, String>?) {
        callCore.sendInfo(mimeType, content, headers)
    }

    fun sendMessage(text: String) {
        callCore.sendMessage(text)
    }

    fun setCallListener(listener: CallListener?) {
        Logger.i("${callInfo}: setCallListener: $listener")
        callbackCall.listener = listener
    }

    fun setQualityIssueListener(listener: QualityIssueListener?) {
        qualityIssueAnalyzer.listener = listener
    }

    /**
     * Creates the local offer through callCore; once it exists, sends CreateCall with the SDP,
     * video flag and headers. A missing local SDP or an offer failure fails the call with an
     * internal error.
     */
    @Throws(CallException::class)
    fun start() {
        callCore.start(
            onSuccess = onDescriptionCreated@{
                val description = callCore.localSDP
                if (description == null) {
                    callCore.failCallWithInternalError()
                    return@onDescriptionCreated
                }
                // Extra headers pass through extendedCleanHeaders and customData is added as
                // VI-CallData; an empty result is sent as null.
                val headers = mutableMapOf<String, String>().apply {
                    callSettings.extraHeaders?.also {
                        putAll(CallUtils.extendedCleanHeaders(it))
                    }
                    callSettings.customData?.also {
                        put("VI-CallData", it)
                    }
                }.takeIf { it.isNotEmpty() }
                callCore.sendCallMessage(
                    MessageCallProto.CreateCall(
                        callId = id,
                        destination = number,
                        videoEnabled = isVideoEnabled,
                        headers = headers,
                        sdp = description.description,
                        additionalData = callCore.prepareLocalInfo(
                            midsInfo = null,
                            notifyIceRestart = false
                        )
                    )
                )
            },
            onFailure = {
                callCore.failCallWithInternalError()
            }
        )
    }

    /**
     * Fails fast unless Connected. Otherwise it queues the send action and forwards its result to
     * the callback executor.
     */
    fun startSendingVideo(videoStream: LocalVideoStream, callback: CallCallback?) {
        Logger.i("${callInfo} startSendingVideo: local video stream = $videoStream")
        if (state != CallState.Connected) {
            Logger.e("${callInfo} startSendingVideo: failed due to call is not connected")
            VICore.callbackExecutor.execute {
                callback?.onFailure(CallException(CallError.InvalidCallState, "Call is not connected"))
            }
            return
        }
        executor.execute {
            callCore.actionQueue.enqueue(
                CallActionSendVideoStream(
                    call = this,
                    videoStream = videoStream
                )
            ) { result ->
                VICore.callbackExecutor.execute {
                    when (result) {
                        is CallAction.Result.Failure -> callback?.onFailure(result.error.asCallException())
                        is CallAction.Result.Success -> callback?.onSuccess()
                    }
                }
            }
            callCore.runActionQueue()
        }
    }

    /**
     * Same flow as startSendingVideo, but the result is passed to the callback without switching
     * to the callback executor.
     */
    fun stopSendingVideo(callback: CallCallback?) {
        Logger.i("${callInfo} stopSendingVideo")
        if (state != CallState.Connected) {
            Logger.e("${callInfo} stopSendingVideo: failed due to call is not connected")
            VICore.callbackExecutor.execute {
                callback?.onFailure(CallException(CallError.InvalidCallState, "Call is not connected"))
            }
            return
        }
        callCore.executor.execute {
            callCore.actionQueue.enqueue(CallActionUnSendVideoStream(this)) { result ->
                when (result) {
                    is CallAction.Result.Failure -> callback?.onFailure(result.error.asCallException())
                    is CallAction.Result.Success -> callback?.onSuccess()
                }
            }
            callCore.runActionQueue()
        }
    }

    /**
     * Registered as the local stream's stop listener. A Normal stop is ignored; other stops
     * withdraw the stream through the queue, but only while callCore still holds a local stream.
     */
    internal fun stopSendingVideoStream(stopReason: VideoSource.StopReason) {
        executor.execute {
            if (stopReason != VideoSource.StopReason.Normal && callCore.videoParameters.localVideoStream != null) {
                callCore.actionQueue.enqueue(
                    CallActionUnSendVideoStream(this)
                ) {}
                callCore.runActionQueue()
            }
        }
    }

    override fun toString(): String {
        return callInfo
    }


    /**
     * Log prefix; it shows the current state at the moment it is read.
     */
    internal val callInfo: String
        get() = "Call[$id, $state]"

    /**
     * Inner class, so it reaches this call's queue, direction and ICE-restart helpers directly.
     */
    internal inner class CallBaseReconnector(
        override var callState: CallState,
        override val iceRestartRequired: Boolean,
        override var iceConnectionState: PeerConnection.IceConnectionState,
        override val onCallReconnected: (CallState) -> Unit
    ): CallReconnector(
        id, callState, iceRestartRequired, iceConnectionState, onCallReconnected
    ) {

        init {
            Logger.i("${callInfo} reconnector: $callState")
        }

        /**
         * With an ICE restart required, it schedules one unless one is running or at the head of
         * the queue. Otherwise it restores the saved state at once, except for a connected
         * incoming call, which waits for the remote ICE restart first.
         */
        override fun connectionReconnected() {
            Logger.i("${callInfo} reconnector: connectionReconnected $callState, $iceRestartRequired")
            if (iceRestartRequired) {
                if (callCore.actionQueue.currentAction is CallActionIceRestart ||
                    callCore.actionQueue.queue.firstOrNull() is CallActionIceRestart
                ) {
                    Logger.i("${callInfo} reconnector: ice restart is already scheduled")
                } else {
                    Logger.i("${callInfo} reconnector: schedule ice restart")
                    startIceRestartProcess()
                }
            } else {
                if (direction != CallDirection.Incoming || callState != CallState.Connected) {
                    onCallReconnected(callState)
                } else {
                    Logger.i("${callInfo} reconnector: waiting for ice restart")
                    callCore.waitForIceRestart = true
                    checkAndNotifyCallReconnected()
                }
            }
        }
    }
}
