/*
 * Runs one conference on its own single-thread scheduled executor. The constructor builds a
 * PCStreamConf and an outgoing CallCore over it, then registers the conference's listeners on that
 * core. An incoming protocol message goes to a sub call when its id matches one. Any other message
 * is handled on the executor: a connect answer opens the conference websocket and sets the remote
 * SDP, re-invites and ICE restarts are queued on the call core's action queue, and session INFOs
 * update the endpoint list. A lost cloud connection puts the core into Reconnecting with a
 * ConferenceReconnector, and stats are polled every 500 ms while collection is on.
 */
package com.melbevex.android.sdk.calls

import android.util.Size
import com.melbevex.android.sdk.calls.action.ConfActionHandleReInvite
import com.melbevex.android.sdk.calls.action.ConfActionIceRestart
import com.melbevex.android.sdk.calls.action.ConfActionLocalVideoResolutionChange
import com.melbevex.android.sdk.calls.action.ConfActionRemoveVideoStream
import com.melbevex.android.sdk.calls.callbacks.CallbackConference
import com.melbevex.android.sdk.calls.confconnection.ConfConnection
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.protoconf.MessageConfProto
import com.melbevex.android.sdk.calls.stats.CallStatsCallback
import com.melbevex.android.sdk.calls.stats.CommonStats
import com.melbevex.android.sdk.calls.stats.ConferenceStats
import com.melbevex.android.sdk.calls.stats.InboundAudioStats
import com.melbevex.android.sdk.calls.stats.InboundVideoStats
import com.melbevex.android.sdk.calls.stats.OutboundAudioStats
import com.melbevex.android.sdk.calls.stats.OutboundVideoStats
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A conference: one outgoing call to the conference server (callCore over a PCStreamConf), its
 * endpoints (endpointManager), the conference's own websocket (confConnection) for mute, voice
 * activity and stream requests, and the sub calls that send extra video such as a screen share.
 * Everything runs on the conference's single executor, like a Call.
 */
class Conference internal constructor(
    val id: String,
    val number: String,
    internal val settings: ConferenceSettings
) {
    /**
     * Tasks posted here run one at a time, in the order they are posted. The stats polling task is
     * scheduled on this same thread.
     */
    internal val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    internal val pcStream: PCStreamConf
    internal val callCore: CallCore
    internal val endpointManager: EndpointManager
    internal val callbackConference: CallbackConference = CallbackConference(this)
    internal val qualityIssueAnalyzer = QualityIssueAnalyzer(id)
    /**
     * onMessage searches this list before it posts to the executor, and containsCall reads it too.
     * A copy-on-write list can be iterated while another thread changes it.
     */
    internal val subCalls = CopyOnWriteArrayList<SubCallBase>()
    internal var confConnection: ConfConnection? = null
    internal var myConfEndpointId: String? = null
    internal var startScreenCallback: CallCallback? = null
    internal var stopScreenSharingCallback: CallCallback? = null
    /**
     * One instance is kept so that addResolutionChangeListener and removeResolutionChangeListener
     * pass the same object.
     */
    private val resolutionChangeListener: (Size) -> Unit = ConferenceResolutionChangeListener(this)
    private var statsFuture: ScheduledFuture<*>? = null
    /**
     * Counts the stats samples taken since collection last started. stopCollectingStats resets it
     * to 0.
     */
    private var statsReportCount = 0

    init {
        // Uses the ICE servers assigned to this call id, or the shared STUN list when there are
        // none.
        val iceServers = CallsShared.getIceServersForCall(id) ?: CallsShared.stunServers
        // Audio starts enabled unless the settings mute it.
        val audioParameters = PCAudioParameters(audioEnabled = !settings.muteAudio)
        val videoParameters = PCVideoParameters(
            localVideoStream = settings.localVideoStream,
            codec = settings.preferredVideoCodec,
            videoReceiveEnabled = true,
            enableSimulcast = settings.enableSimulcast
        )
        // The stream gets copies of the parameters and callCore keeps the originals, so the two
        // hold separate parameter objects.
        pcStream = PCStreamConf(id, iceServers, audioParameters.copy(), videoParameters.copy(), executor)
        callCore = CallCore(id, CallDirection.Outgoing, audioParameters, videoParameters, pcStream, executor)
        endpointManager = EndpointManager(this, executor)
        callCore.addCallBaseListener(callbackConference)
        callCore.addCallBaseListener(ConferenceCallBaseListener(this))
    }

    internal val state: CallState
        get() = callCore.state

    internal val confInfo: String
        get() = "Conference[$id, $state]"

    internal val callInfo: String
        get() = confInfo

    /**
     * Reads the call core's audio parameters, which start from !settings.muteAudio.
     */
    internal fun isAudioSendEnabled(): Boolean = callCore.audioParameters.audioEnabled

    /** True for the conference's own call id and for the ids of its sub calls. */
    internal fun containsCall(callId: String): Boolean = callId == id || subCalls.any { it.id == callId }

    internal fun onMessage(message: MessageCallProto) {
        Logger.i("$confInfo onMessage: $message")
        // A message whose callId belongs to a sub call is handled by that sub call, on the
        // caller's thread. It never reaches the conference handlers below.
        subCalls.find { it.id == message.callId }?.let {
            it.onMessage(message)
            return
        }
        // All other messages are handled on the executor, in arrival order.
        executor.execute {
            when (message) {
                is MessageCallProto.HandleConnectionConnected -> onConnected(message)
                is MessageCallProto.HandleReInvite -> {
                    message.endpointsMids?.let { endpointManager.processEndpointsMids(it) }
                    // Keeps, from every endpoint's mid map, only the entries whose value is
                    // "video", "screen_video" or "sharing". For example, {"e1": {"0": "audio",
                    // "1": "video"}} yields just the entry "1" to "video". No endpointsMids gives
                    // an empty list.
                    val videoMids = message.endpointsMids?.values?.flatMap { mids ->
                        mids.entries.filter { it.value in setOf("video", "screen_video", "sharing") }
                    } ?: emptyList()
                    // The offer action is marked prioritized only while an ICE restart is awaited
                    // or the conference is Reconnecting.
                    callCore.actionQueue.enqueue(
                        ConfActionHandleReInvite(this, SessionDescription(SessionDescription.Type.OFFER, message.sdp), videoMids)
                            .apply { prioritized = callCore.waitForIceRestart || this@Conference.state == CallState.Reconnecting }
                    )
                    callCore.runActionQueue()
                }
                is MessageCallProto.HandleAcceptReInvite -> {
                    message.endpointsMids?.let { endpointManager.processEndpointsMids(it) }
                    // Endpoint mids are updated first. The reply is then forwarded to the action
                    // queue rather than handled here.
                    callCore.actionQueue.forwardMessage(message)
                }
                is MessageCallProto.HandleRejectReInvite -> callCore.actionQueue.forwardMessage(message)
                is MessageCallProto.HandleSipInfo -> onSipInfo(message)
                is MessageCallProto.HandleConnectionDisconnected -> {
                    // The conference websocket is closed before the call core handles the
                    // disconnect, the same as on failure.
                    closeConfConnection()
                    callCore.onMessage(message)
                }
                is MessageCallProto.HandleConnectionFailed -> {
                    closeConfConnection()
                    callCore.onMessage(message)
                }
                else -> {}
            }
        }
    }

    private fun onConnected(message: MessageCallProto.HandleConnectionConnected) {
        message.endpointsMids?.let { endpointManager.processEndpointsMids(it) }
        // A websocket is opened only when the connect message carries conference info. Without it,
        // confConnection stays null and sendConferenceMessage only logs a warning.
        message.confInfo?.let { info ->
            confConnection = ConfConnection(id, info, ConferenceConfConnectionListener(this)).also { it.openConnection() }
        }
        val sdpAnswer = SessionDescription(SessionDescription.Type.ANSWER, message.sdp)
        // The mids are taken from the answer before it is set as the remote description.
        // ConferenceSdpSetObserver continues once that set completes.
        callCore.initMids(sdpAnswer.description)
        pcStream.setRemoteDescription(sdpAnswer, false, ConferenceSdpSetObserver(this, sdpAnswer, message))
    }

    /**
     * Session INFOs ("melbevex/session") carry the endpoint list changes as an EndpointInfo whose
     * event is "added", "updated" or "removed"; the other INFOs go to the call core.
     */
    private fun onSipInfo(message: MessageCallProto.HandleSipInfo) {
        // Any INFO that is not both type "melbevex" and subtype "session" is left to the call
        // core.
        if (message.type != "melbevex" || message.subType != "session") {
            callCore.onMessage(message)
            return
        }
        val info = try {
            CallsJSONConverter.json.decodeFromString(EndpointInfo.serializer(), message.body)
        } catch (e: IllegalArgumentException) {
            Logger.e("$confInfo session info is not an endpoint: ${message.body}")
            return
        }
        // For "removed", the callback fires only when an endpoint with that id was actually
        // removed. "added" and any other event act as an upsert, so a repeated add of a known id
        // becomes an update.
        when (info.event) {
            "removed" -> endpointManager.removeConferenceEndpoint(info.id)?.let { callbackConference.invokeEndpointRemoved(it) }
            "updated" -> endpointManager.updateConferenceEndpoint(info)
            else -> {
                if (endpointManager.findEndpointById(info.id) != null) {
                    endpointManager.updateConferenceEndpoint(info)
                } else {
                    val endpoint = endpointManager.addConferenceEndpoint(info)
                    // Before the conference is connected the endpoint is reported with the first
                    // remote video, see ConferenceCallBaseListener.
                    if (state == CallState.Connected && !endpoint.isReported) {
                        // The flag is set before the callback, so later INFOs or the first remote
                        // video do not report the same endpoint again.
                        endpoint.isReported = true
                        callbackConference.invokeEndpointAdded(endpoint)
                    }
                }
            }
        }
    }

    internal fun sendConferenceMessage(message: MessageConfProto) {
        // When there is no websocket, the message is dropped with a warning.
        confConnection?.sendMessage(message) ?: Logger.w("$confInfo sendConferenceMessage: no conference connection")
    }

    private fun closeConfConnection() {
        confConnection?.closeConnection()
        // Cleared so that later sends log a warning instead of going to the closed connection.
        confConnection = null
    }

    internal fun handleConnectionClosed() {
        closeConfConnection()
        // Losing the conference websocket force-stops the whole conference call.
        callCore.forceStop()
    }

    internal fun handleCloudConnectionLost() {
        executor.execute {
            // A second loss while already reconnecting is ignored, so the first reconnector and
            // the state it saved are kept.
            if (state == CallState.Reconnecting) return@execute
            // The reconnector saves the state before Reconnecting and the current ICE state. It
            // requires an ICE restart only when the call had started, meaning callStartTime is
            // non-zero.
            callCore.callReconnector = ConferenceReconnector(state, callCore.callStartTime != 0L, callCore.iceConnectionState)
            callCore.state = CallState.Reconnecting
            callCore.callBaseListeners.forEach { it.onCallReconnecting(id) }
        }
    }

    internal fun handleCloudConnectionRestored() {
        // Does nothing if no reconnector was set by a connection loss.
        executor.execute { callCore.callReconnector?.connectionReconnected() }
    }

    private fun startIceRestartProcess(iceServers: List<PeerConnection.IceServer>? = null) {
        // On success, the reconnector is told the restart is done. On any other result, the
        // restart is queued again, without an ICE server list, as long as the state is Connected
        // or Reconnecting.
        callCore.actionQueue.enqueue(ConfActionIceRestart(this, true, iceServers).apply { prioritized = true }) { result ->
            if (result is com.melbevex.android.sdk.calls.action.CallAction.Result.Success) {
                callCore.callReconnector?.iceRestartCompleted()
            } else if (state == CallState.Connected || state == CallState.Reconnecting) {
                startIceRestartProcess()
            }
        }
        callCore.runActionQueue()
    }

    internal fun addResolutionChangeListener() {
        callCore.videoParameters.localVideoStream?.addResolutionChangeListener(resolutionChangeListener)
    }

    internal fun removeResolutionChangeListener() {
        callCore.videoParameters.localVideoStream?.removeResolutionChangeListener(resolutionChangeListener)
    }

    /** With simulcast the layers follow the local video's size. */
    internal fun onResolutionChange(size: Size) {
        executor.execute {
            // Without simulcast, size changes of the local video are ignored.
            if (!callCore.videoParameters.enableSimulcast) return@execute
            callCore.actionQueue.enqueue(ConfActionLocalVideoResolutionChange(this, size))
            callCore.runActionQueue()
        }
    }

    /** An abnormal stop of the local video source takes the stream out of the conference. */
    internal fun stopSendingVideoStream(stopReason: VideoSource.StopReason) {
        executor.execute {
            // A normal stop, or a conference with no local video stream, queues nothing.
            if (stopReason != VideoSource.StopReason.Normal && callCore.videoParameters.localVideoStream != null) {
                callCore.actionQueue.enqueue(ConfActionRemoveVideoStream(this), StopSendingVideoStreamResultHandler(this, stopReason))
                callCore.runActionQueue()
            }
        }
    }

    internal fun startCollectingStats() {
        // Cancels any earlier schedule, so a repeated start still leaves a single polling task.
        statsFuture?.cancel(true)
        // The first sample is taken at once. Each later one starts 500 ms after the previous run
        // ends, not on a fixed rate.
        statsFuture = executor.scheduleWithFixedDelay({ collectStats() }, 0, 500, TimeUnit.MILLISECONDS)
    }

    internal fun stopCollectingStats() {
        statsFuture?.cancel(true)
        statsFuture = null
        statsReportCount = 0
    }

    private fun collectStats() {
        callCore.getCallStats(object : CallStatsCallback {
            override fun onCallStatisticsReady(
                localAudioStats: Map<LocalAudioStream, OutboundAudioStats>,
                localVideoStats: Map<LocalVideoStream, OutboundVideoStats>,
                remoteAudioStats: Map<String, InboundAudioStats>,
                remoteVideoStats: Map<String, InboundVideoStats>,
                commonStats: CommonStats?
            ) {
                // The count decides which samples are reported below. Every sample is analysed for
                // quality issues either way.
                statsReportCount++
                val stats = ConferenceStats().apply {
                    commonStats?.let {
                        timestamp = it.timestamp
                        availableOutgoingBitrate = it.availableOutgoingBitrate
                        rtt = it.rtt
                        networkType = it.networkType
                        localCandidateType = it.localCandidateType
                        remoteCandidateType = it.remoteCandidateType
                    }
                    this.localAudioStats = localAudioStats
                    this.localVideoStats = localVideoStats
                    endpointStats = endpointManager.prepareEndpointStats(remoteAudioStats, remoteVideoStats)
                }
                // The analyser sees every sample, even those not passed to the callback.
                qualityIssueAnalyzer.analyzeIssues(stats)
                // Reported every statsCollectionInterval, as a call does.
                val reportEvery = settings.statsCollectionInterval / 500
                // With statsCollectionInterval 2000, reportEvery is 4, so the 4th, 8th and later
                // samples are reported. An interval under 500 gives 0, so nothing is ever
                // reported.
                if (reportEvery != 0 && statsReportCount % reportEvery == 0) {
                    callbackConference.invokeCallStatsReady(stats)
                }
            }

            // A sample that is not ready is skipped. The next scheduled run tries again.
            override fun onCallStatisticsNotReady() {}
        })
    }

    override fun toString(): String = confInfo

    /**
     * An inner class, so that a reconnect can start the conference's ICE restart process.
     */
    private inner class ConferenceReconnector(
        override var callState: CallState,
        override val iceRestartRequired: Boolean,
        override var iceConnectionState: PeerConnection.IceConnectionState
    ) : CallReconnector(id, callState, iceRestartRequired, iceConnectionState, ConferenceCloudConnectionLostHandler(this@Conference)) {
        override fun connectionReconnected() {
            // When a restart is required, reconnection completes through the action's success,
            // which calls iceRestartCompleted. Otherwise the call is reported reconnected with the
            // saved state.
            if (iceRestartRequired) {
                startIceRestartProcess()
            } else {
                onCallReconnected(callState)
            }
        }
    }
}
