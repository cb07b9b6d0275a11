/*
 * Runs one call from start to teardown. It starts an outgoing call by having PCStreamCore create
 * and set a local SDP offer. It handles gateway signaling: remote ICE candidates, info and text
 * messages, failures and disconnects. It also closes the call through stop(). At construction it
 * becomes the PCStreamCore listener, so stream events come back here. Local ICE candidates are
 * buffered and sent to the gateway in batches once the local description is set. Renegotiation
 * work goes through ActionQueue, which runActionQueue() holds back until ICE is connected unless
 * the head action is a reconnect or ICE restart step. Listeners are always notified through a
 * snapshot from copyListeners().
 */
package com.melbevex.android.sdk.calls

import android.Manifest
import android.content.pm.PackageManager
import android.os.Process
import android.util.SparseArray

import com.melbevex.android.sdk.calls.action.CallActionHandleReInvite
import com.melbevex.android.sdk.calls.action.CallActionIceRestart
import com.melbevex.android.sdk.calls.action.ConfActionHandleReInvite
import com.melbevex.android.sdk.calls.action.ConfActionIceRestart
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.stats.CallStatsCallback
import com.melbevex.android.sdk.calls.util.CallUtils
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.signaling.GWConnection
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.PeerConnection.IceGatheringState
import org.webrtc.SessionDescription

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Holds the mutable state of a single call. Many entry points post their work to the shared
 * executor, while the onMessage handlers and PCStreamListener callbacks act on the calling thread.
 */
internal class CallCore(
    internal val id: String,
    internal val direction: CallDirection,
    internal var audioParameters: PCAudioParameters,
    internal var videoParameters: PCVideoParameters,
    internal val pcStream: PCStreamCore,
    internal val executor: ScheduledExecutorService
): PCStreamListener {

    /**
     * Set in start() once the offer is created, before it is applied with setLocalDescription.
     */
    internal var localSDP: SessionDescription? = null
    internal var remoteSDP: SessionDescription? = null
    internal var callBaseListeners = mutableSetOf<CallBaseListener>()
    /**
     * Maps the m-line index to its mid string from the local SDP. initMids fills it, and the
     * sdpfrag handler uses it to attach a mid to each remote candidate.
     */
    internal val mids = SparseArray<String>()
    /**
     * Gate for the ICE flush task. It stays false until the local description is set in start(),
     * and stop() turns it off again.
     */
    internal var readyToSendIceCandidates: Boolean = false
    internal var state: CallState = CallState.Created
    /**
     * Zero means the start time is unknown. getDuration reads it, and stop() uses it to tell a
     * reconnect of an already started call from a failed setup.
     */
    internal var callStartTime: Long = 0

    /**
     * While true, runActionQueue only lets the queue run if the head action is a re-invite or an
     * ICE restart action.
     */
    internal var waitForIceRestart = false

    internal var callReconnector: CallReconnector? = null

    internal var iceTimeout: ScheduledFuture<*>? = null
    /**
     * Once true, a later CONNECTED ICE state no longer runs the queue or fires onICECompleted.
     */
    internal var iceTimeoutHappened = false
    internal var stopWaitingForIceRestart: ScheduledFuture<*>? = null

    /**
     * Frozen duration, stored when a disconnect message arrives. getDuration prefers it over the
     * live clock.
     */
    private var _duration: Long = 0

    /**
     * onIceCandidate appends to this buffer and the periodic flush task drains it. Copy-on-write
     * lets the task map the list while new candidates are being added.
     */
    private val iceCandidateList = CopyOnWriteArrayList<IceCandidate>()
    internal var iceConnectionState = IceConnectionState.NEW
    /**
     * Makes sure onICECompleted reaches listeners at most once for this call.
     */
    private var iceCompletedInvoked = false

    /**
     * Handle of the 100 ms flush loop. It is created on the first GATHERING state and cancelled
     * 200 ms after COMPLETE, or in stop().
     */
    private var iceCollectionFuture: ScheduledFuture<*>? = null
    /**
     * Defaults to a no-op. stop() unregisters it from the local video stream before dropping that
     * stream.
     */
    internal var onVideoStreamStop: (VideoSource.StopReason) -> Unit = { _ -> }

    /**
     * Called after each action finishes. It re-checks remote tracks, then tries the next action
     * through the same ICE gate used everywhere else.
     */
    internal val actionQueue: ActionQueue =
        ActionQueue(executor = executor) {
            Logger.i("$callInfo onCallActionFinish: $it, callReconnector: $callReconnector")
            pcStream.checkRemoteTracks()
            runActionQueue()
        }

    internal val callInfo: String
        get() = "CallCore[$id, $state]"

    init {
        // Routes PCStreamCore events (ICE, remote streams, renegotiation) into the overrides
        // below.
        pcStream.listener = this
    }

    internal fun addCallBaseListener(listener: CallBaseListener) {
        callBaseListeners.add(listener)
    }

    /**
     * Passes isFailed = true, so stop() reports onCallFailed(409) unless the call was Connected or
     * was Reconnecting after it had started. Otherwise it reports a disconnect with
     * ConnectionLost.
     */
    internal fun forceStop() {
        executor.execute() {
            stop(headers = null, DisconnectReason.ConnectionLost, isFailed = true)
        }
    }

    /**
     * isFailed = false, so this always ends with onCallDisconnected and LocalEnded, never
     * onCallFailed.
     */
    internal fun reconnectingRejectStop() {
        executor.execute() {
            stop(headers = null, DisconnectReason.LocalEnded, isFailed = false)
        }
    }

    internal fun removeCallBaseListener(listener: CallBaseListener) {
        callBaseListeners.remove(listener)
    }

    /**
     * Decides whether the head of the queue may run now. The queue runs if any of these hold:
     * waitForIceRestart is set and the head is CallActionHandleReInvite; the head is an ICE
     * restart action; the head is a re-invite while Reconnecting; or waitForIceRestart is clear
     * and ICE is CONNECTED or COMPLETED. Example: ICE is CHECKING, the flag is clear and the head
     * is some other action, so only the log runs. The first CONNECTED event later retries.
     */
    internal fun runActionQueue() {
        val isIceConnected = iceConnectionState == IceConnectionState.CONNECTED
                || iceConnectionState == IceConnectionState.COMPLETED
        val waitForIceConnection = waitForIceRestart
                && actionQueue.queue.firstOrNull() is CallActionHandleReInvite
        val isIceRestartAction = actionQueue.queue.firstOrNull() is CallActionIceRestart
                || actionQueue.queue.firstOrNull() is ConfActionIceRestart
        val isReconnectingReInviteAction = (actionQueue.queue.firstOrNull() is CallActionHandleReInvite
                || actionQueue.queue.firstOrNull() is ConfActionHandleReInvite)
                && state == CallState.Reconnecting

        // The last clause is the same as "!waitForIceRestart && isIceConnected".
        if (waitForIceConnection || isIceRestartAction
            || isReconnectingReInviteAction
            || !(waitForIceRestart || !isIceConnected)) {
            actionQueue.runQueue()
        } else {
            Logger.i("${callInfo} runActionQueue: not able to start renegotiation until ice is connected")
        }
    }

    /**
     * Iterating a copy lets a listener add or remove listeners from inside its callback without
     * breaking the loop.
     */
    internal fun copyListeners(): Set<CallBaseListener> = callBaseListeners.toSet()

    /**
     * If encoding throws IllegalArgumentException, the message is dropped without any report to
     * the caller.
     */
    internal fun sendCallMessage(message: MessageCallProto) {
        val messageJsonStr = try {
            CallsJSONConverter.json.encodeToString(MessageCallProto.serializer(), message)
        } catch (e: IllegalArgumentException) {
            null
        }
        messageJsonStr?.let {
            GWConnection.sendMessage(it)
        }
    }

    /**
     * The direction, RECORD_AUDIO and state checks throw on the caller's thread. Everything after
     * them runs on the executor and reports only through the callbacks. The order is: start
     * pcStream, create the offer, set it locally, record mids, enable candidate sending, then
     * onSuccess. A failure at any step calls onFailure once and stops the chain.
     */
    @Throws(CallException::class)
    internal fun start(onSuccess: () -> Unit, onFailure: () -> Unit) {
        Logger.i("$callInfo start")

        if (direction == CallDirection.Incoming) {
            Logger.e("${callInfo} start: Throwing CallException: INCORRECT_OPERATION - Wrong call direction. Cannot start incoming call")
            throw CallException(CallError.IncorrectOperation, "Wrong call direction. Cannot start incoming call")
        }

        val context = VICore.applicationContext
        if (context.checkPermission(Manifest.permission.RECORD_AUDIO,
                Process.myPid(),
                Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            Logger.e("$callInfo start: Throwing CallException: MISSING PERMISSION - RECORD_AUDIO permission is missing")
            throw CallException(CallError.MissingPermission, "RECORD_AUDIO permission is missing")
        }

        if (!(state == CallState.Created || state == CallState.Reconnecting)) {
            Logger.e("$callInfo start: Throwing CallException: INCORRECT OPERATION - Only a new call can be started")
            throw CallException(CallError.IncorrectOperation, "Only a new call can be started")
        }

        executor.execute() {
            // A reconnecting call keeps its Reconnecting state, and only the reconnector is told
            // that it is connecting.
            if (state == CallState.Created) {
                state = CallState.Connecting
            } else {
                callReconnector?.updateReconnectorCallState(CallState.Connecting)
            }
            VICalls.startAudioManager(true)
            pcStream.start(
                onSuccess = {
                    pcStream.createOffer(object : SdpCreateObserver {
                        override fun onCreateFailure(error: String) {
                            Logger.e("$callInfo Failed to create local SDP – $error")
                            onFailure.invoke()
                        }

                        override fun onCreateSuccess(sdp: SessionDescription) {
                            localSDP = sdp
                            pcStream.setLocalDescription(sdp, object : SdpSetObserver {
                                override fun onSetFailure(error: String) {
                                    Logger.e("$callInfo Failed to set local SDP – $error")
                                    onFailure.invoke()
                                }

                                override fun onSetSuccess() {
                                    Logger.d("$callInfo Local SDP is set = ")
                                    Logger.logLargeString(sdp.description)
                                    // Mids must be known before candidates are sent, because the
                                    // remote sdpfrag handling looks up the same index table.
                                    initMids(sdp.description)
                                    readyToSendIceCandidates = true
                                    onSuccess.invoke()
                                }
                            })
                        }
                    })
                },
                onError = {
                    Logger.e("$callInfo start: Failed to start the call", it)
                    onFailure.invoke()
                }
            )
        }
    }

    internal fun onMessage(message: MessageCallProto.StopRinging) {
        Logger.i("$callInfo onMessage: $message")
        copyListeners().forEach { listener ->
            listener.onStopRinging(id)
        }
    }

    /**
     * Only CONNECTED counts as ready. COMPLETED and every other state give
     * onCallStatisticsNotReady.
     */
    internal fun getCallStats(callback: CallStatsCallback) {
        if (iceConnectionState == IceConnectionState.CONNECTED) {
            pcStream.getCallStatistics(callback)
            return
        }
        callback.onCallStatisticsNotReady()
    }

    /**
     * Example: callStartTime is 10000, the current time is 25000 and _duration is 0, so the result
     * is 15000. After a disconnect message the stored _duration is returned instead.
     */
    internal fun getDuration(): Long {
        return if (_duration > 0) {
            _duration
        } else if (callStartTime > 0) {
            System.currentTimeMillis() - callStartTime
        } else {
            0
        }
    }

    internal fun getLocalVideoStream(): LocalVideoStream? = videoParameters.localVideoStream

    /**
     * The queue is cleared first so that no pending renegotiation runs during teardown. In
     * Connecting or Connected it only sends DisconnectCall; stop() follows when
     * HandleConnectionDisconnected arrives. In Reconnecting it also stops at once with LocalEnded.
     * A Created outgoing call is only removed from VICalls with no signaling, while a Created
     * incoming call is rejected. Repeated hangups in later states only log.
     */
    internal fun hangup(headers: Map<String, String>?) {
        Logger.d("$callInfo hangup: headers = $headers")
        executor.execute() {
            actionQueue.cancelActionAndClearQueue()
            when (state) {
                CallState.Connecting, CallState.Connected -> {
                    state = CallState.Disconnecting
                    sendCallMessage(MessageCallProto.DisconnectCall(id,
                        headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() }))
                }
                CallState.Created -> {
                    state = CallState.Disconnecting
                    if (direction == CallDirection.Incoming) {
                        sendCallMessage(MessageCallProto.RejectCall(id, false,
                            headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() }))
                    } else {
                        VICalls.removeCall(id)
                    }
                }
                CallState.Reconnecting -> {
                    state = CallState.Disconnecting
                    sendCallMessage(MessageCallProto.DisconnectCall(id,
                        headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() }))
                    stop(null, DisconnectReason.LocalEnded, false)
                }
                CallState.Disconnecting, CallState.Disconnected, CallState.Failed -> {
                    Logger.e("$callInfo hangup: not implemented yet")
                }
                else -> {}
            }
        }
    }

    /**
     * Splits on CRLF and counts only the "a=mid:" lines. Example: the lines "a=mid:0" and then
     * "a=mid:video" give mids[0]="0" and mids[1]="video". The map is not cleared first, so a
     * second call overwrites the same indices.
     */
    internal fun initMids(sdp: String) {
        val lines = sdp.split(Regex("\r\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // mids are numbered in the order of their "a=mid:" lines
        var index = 0
        for (line in lines) {
            if (line.startsWith("a=mid:")) {
                val mid = line.substring(6)
                mids.put(index, mid)
                index++
            }
        }
    }

    /**
     * Reads the flag that muteAudio sets at once, so it reflects the request before pcStream has
     * applied it.
     */
    internal fun isMuted() = !audioParameters.audioEnabled

    /**
     * True if video is being sent (there is a local stream) or video receiving is enabled.
     */
    internal fun isVideoEnabled() = videoParameters.localVideoStream != null || videoParameters.videoReceiveEnabled

    /**
     * Rejected only in Disconnecting, Disconnected and Failed, so Created and Connecting calls can
     * still be muted. The flag changes on the caller's thread and the stream change runs on the
     * executor.
     */
    internal fun muteAudio(muted: Boolean) {
        Logger.i("$callInfo muteAudio ($muted)")
        if (state in arrayOf(
                CallState.Disconnecting,
                CallState.Disconnected,
                CallState.Failed
            )
        ) {
            Logger.e("muteAudio: Failed due to the call is not connected")
            return
        }
        // Update audio enabled state on CallCore scope
        audioParameters.audioEnabled = !muted
        executor.execute() {
            pcStream.muteAudio(muted)
        }
    }

    internal fun onMessage(message: MessageCallProto.HandleSipInfo) {
        // session messages are not handled here
        if (message.type == "melbevex" && message.subType == "session") {
            return
        }
        if (message.type == "melbevex" && message.subType == "sdpfrag") {
            // Each candidate gets its mid from the local mids table by sdpMLineIndex, which is
            // null for an index not in the table. The candidate string is data.sdpMid with its
            // first two characters removed.
            message.iceCandidates?.let { candidates ->
                Logger.i("$callInfo candidateArray: $candidates")
                candidates.forEach { data ->
                    pcStream.addRemoteIceCandidate(
                        IceCandidate(mids.get(data.sdpMLineIndex), data.sdpMLineIndex, data.sdpMid.substring(2))
                    )
                }
            }
        } else if (message.type == "application" && message.subType == "zingaya-im") {
            // This is the same type and subtype that sendMessage uses for outgoing text.
            copyListeners().forEach { listener ->
                listener.onMessageReceived(id, message.body)
            }
        } else {
            // Any other info is passed on as "type/subType", for example "application/json".
            // Headers are passed only if some remain after cleaning.
            copyListeners().forEach { listener ->
                listener.onInfoReceived(id, "${message.type}/${message.subType}", message.body,
                    message.headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() })
            }
        }
    }

    /**
     * Ends the call without going through stop(). It sets Failed and forwards the server's error
     * code and description to listeners.
     */
    internal fun onMessage(message: MessageCallProto.HandleConnectionFailed) {
        Logger.i("$callInfo onMessage: $message")
        videoParameters = videoParameters.copy(localVideoStream = null)
        pcStream.close()
        state = CallState.Failed
        VICalls.removeCall(id)
        VICalls.startAudioManager(false)
        copyListeners().forEach { listener ->
            listener.onCallFailed(id, message.errorCode, message.errorDescription,
                message.headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() })
        }
    }

    /**
     * The reason is chosen before state is overwritten. If Disconnecting was already set by
     * hangup, the reason is LocalEnded. Otherwise answeredElsewhere selects AnsweredElsewhere, and
     * anything else is RemoteEnded.
     */
    internal fun onMessage(message: MessageCallProto.HandleConnectionDisconnected) {
        Logger.i("$callInfo onMessage: $message")
        val reason = if (state == CallState.Disconnecting) {
            DisconnectReason.LocalEnded
        } else if (message.answeredElsewhere) {
            DisconnectReason.AnsweredElsewhere
        } else {
            DisconnectReason.RemoteEnded
        }
        state = CallState.Disconnecting
        stop(message.headers, reason, false)
        // Computed after stop(), so listeners in onCallDisconnected still see the live duration
        // from callStartTime.
        if (callStartTime > 0) {
            _duration = System.currentTimeMillis() - callStartTime
        }
    }

    internal fun sendMessage(text: String) {
        Logger.i("${callInfo} sendMessage: $id")
        executor.execute() {
            // Allowed in Connecting, Connected, Reconnecting and Disconnecting.
            if (state in arrayOf(CallState.Created, CallState.Disconnected, CallState.Failed)) {
                Logger.e("${callInfo} sendMessage: Failed to send info due to the call is not started or is already ended")
                return@execute
            }
            val messageData = MessageCallProto.SendSipInfo(id, "application", "zingaya-im", text, null)
            sendCallMessage(messageData)
        }
    }

    internal fun sendInfo(mimeType: String, content: String, headers: Map<String, String>?) {
        Logger.i("${callInfo} sendInfo: $id")
        executor.execute() {
            // validate the state
            if (state in arrayOf(CallState.Created, CallState.Disconnected, CallState.Failed)) {
                Logger.e("${callInfo} sendInfo: Failed to send info due to the call is not started or is already ended")
                return@execute
            }

            // Splits at the first slash. Example: "application/json" gives type "application" and
            // subType "json". "a/b/c" gives "a" and "b/c".
            val indexOfSlash = mimeType.indexOf("/")
            val type = mimeType.substring(0, indexOfSlash)
            val subType = mimeType.substring(indexOfSlash + 1)

            val messageData = MessageCallProto.SendSipInfo(id, type, subType, content,
                headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() })
            sendCallMessage(messageData)
        }
    }

    /**
     * Runs on the caller's thread. It tells the gateway to disconnect, removes the call and
     * reports a fixed 500 error to listeners.
     */
    internal fun failCallWithInternalError() {
        val messageData = MessageCallProto.DisconnectCall(id, null)
        sendCallMessage(messageData)

        VICalls.removeCall(id)
        videoParameters = videoParameters.copy(localVideoStream = null)
        pcStream.close()

        VICalls.startAudioManager(false)
        state = CallState.Failed

        copyListeners().forEach { listener ->
            listener.onCallFailed(id, 500, "Internal error", null)
        }
    }

    /**
     * Timers, the candidate buffer and the action queue are cleared before pcStream.close(), so no
     * flush or renegotiation touches the closed stream. Example: forceStop during Connecting gives
     * Failed with 409. Example: forceStop during Connected gives Disconnected with ConnectionLost.
     * Either way the call is removed and the audio manager is stopped.
     */
    private fun stop(headers: Map<String, String>?, disconnectReason: DisconnectReason, isFailed: Boolean) {
        Logger.i("$callInfo stop")
        iceCollectionFuture?.cancel(true)
        iceCollectionFuture = null
        iceTimeout?.cancel(true)
        iceTimeout = null

        readyToSendIceCandidates = false
        iceCandidateList.clear()
        actionQueue.cancelActionAndClearQueue()

        // Unregisters the stop callback before the stream reference is dropped.
        videoParameters.localVideoStream?.removeOnStopListener(onVideoStreamStop)
        videoParameters = videoParameters.copy(localVideoStream = null)

        pcStream.close()

        Logger.i("$callInfo stop")
        if (isFailed && state !== CallState.Connected && !(state == CallState.Reconnecting && callStartTime != 0L)) {
            state = CallState.Failed
            copyListeners().forEach { listener ->
                listener.onCallFailed(id, 409, "Connection closed", null)
            }
        } else {
            state = CallState.Disconnected
            copyListeners().forEach { listener ->
                listener.onCallDisconnected(id, headers?.let { CallUtils.cleanHeaders(it) }?.takeIf { it.isNotEmpty() }, disconnectReason)
            }
        }
        VICalls.removeCall(id)
        VICalls.startAudioManager(false)
    }

    /**
     * Only buffers the candidate; the flush loop started in onIceGatheringChange sends it.
     */
    override fun onIceCandidate(candidate: IceCandidate) {
        Logger.i("$callInfo onIceCandidate")
        iceCandidateList.add(candidate)
    }

    /**
     * Every state is recorded, but only CONNECTED triggers work. The first CONNECTED event (if no
     * ICE timeout has happened) runs the queue on the executor and fires onICECompleted once.
     * While Reconnecting, each CONNECTED event is also passed to the reconnector.
     */
    override fun onIceConnectionChange(iceConnectionState: IceConnectionState) {
        this.iceConnectionState = iceConnectionState
        if (iceConnectionState == IceConnectionState.CONNECTED) {
            Logger.i("$callInfo onIceConnectionChange: CONNECTED")
            iceTimeout?.cancel(true)
            iceTimeout = null
            if (!iceTimeoutHappened && !iceCompletedInvoked) {
                executor.execute() {
                    runActionQueue()
                }
                iceCompletedInvoked = true
                copyListeners().forEach { listener ->
                    listener.onICECompleted(id)
                }
            }
            if (state == CallState.Reconnecting) {
                callReconnector?.iceConnectionStateChanged(iceConnectionState)
            }
        }
    }

    /**
     * GATHERING starts a single loop, guarded by the null check. Every 100 ms it sends all
     * buffered candidates in one SendSipInfo and clears the buffer. The loop waits until the local
     * description is set. COMPLETE cancels the loop after 200 ms, which leaves time for at least
     * one more pass to send the last candidates.
     */
    override fun onIceGatheringChange(iceGatheringState: IceGatheringState) {
        if (iceGatheringState == IceGatheringState.GATHERING) {
            if (iceCollectionFuture == null) {
                iceCollectionFuture = executor.scheduleWithFixedDelay(
                    {
                        if (!iceCandidateList.isEmpty() && readyToSendIceCandidates) {
                            Logger.i("$callInfo onIceGatheringChange: $id")
                            val iceCandidates = iceCandidateList.map { iceCandidate ->
                                MessageCallProto.SendSipInfo.IceCandidateData(
                                    iceCandidate.sdpMLineIndex,
                                    iceCandidate.sdp
                                )
                            }
                            val messageData = MessageCallProto.SendSipInfo(id, iceCandidates)
                            sendCallMessage(messageData)
                            iceCandidateList.clear()
                        }
                    },
                    0,
                    100,
                    TimeUnit.MILLISECONDS
                )
            }
        } else if (iceGatheringState == IceGatheringState.COMPLETE) {
            executor.schedule(
                {
                    Logger.i("$callInfo Cancel ice collection future")
                    iceCollectionFuture?.cancel(true)
                    iceCollectionFuture = null
                },
                200,
                TimeUnit.MILLISECONDS
            )
        }
    }

    override fun onRemoteAudioStreamAdded(audioStream: RemoteAudioStream) {
        Logger.d("$callInfo onRemoteAudioStreamAdded: $audioStream")
        copyListeners().forEach { listener ->
            listener.onRemoteAudioStreamAdded(id, audioStream)
        }
    }

    override fun onRemoteVideoStreamAdded(videoStream: RemoteVideoStream) {
        Logger.d("$callInfo onRemoteVideoStreamAdded: $videoStream")
        copyListeners().forEach { listener ->
            listener.onRemoteVideoStreamAdded(id, videoStream)
        }
    }

    override fun onRemoteAudioStreamRemoved(audioStreamId: String) {
        copyListeners().forEach { listener ->
            Logger.d("$callInfo onRemoteAudioStreamRemoved: $audioStreamId")
            listener.onRemoteAudioStreamRemoved(id, audioStreamId)
        }
    }

    override fun onRemoteVideoStreamRemoved(videoStreamId: String) {
        Logger.d("$callInfo onRemoteVideoStreamRemoved: $videoStreamId")
        copyListeners().forEach { listener ->
            listener.onRemoteVideoStreamRemoved(id, videoStreamId)
        }
    }

    /**
     * Renegotiation is not done here. The queue is told, and it acts under the runActionQueue
     * gate.
     */
    override fun onRenegotiationNeeded() {
        Logger.i("$callInfo onRenegotiationNeeded")
        actionQueue.notifyRenegotiationNeeded()
    }

    /**
     * The "mids" entry comes from the caller or, if the caller passes none, from the currently
     * sending mids. The "iceRestart" key is present only when it is true.
     */
    internal fun prepareLocalInfo(midsInfo: Map<String, String>?, notifyIceRestart: Boolean): Map<String, Any?> {
        val info = mutableMapOf<String, Any?>()
        if (midsInfo != null) {
            info["mids"] = midsInfo
        } else {
            info["mids"] = pcStream.getSendingMidsInfo()
        }

        if (notifyIceRestart) {
            info["iceRestart"] = true
        }

        return info
    }

    /**
     * Calls isVideoEnabled(), so the text shows the video state at the moment it is built.
     */
    override fun toString(): String =  "$callInfo (callId = $id, isVideoEnabled = ${isVideoEnabled()})"
}
