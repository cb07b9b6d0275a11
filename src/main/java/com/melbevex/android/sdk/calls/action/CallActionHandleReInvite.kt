/*
 * Answers a remote re-invite by applying the offered SDP to the peer connection, optionally
 * updating local video parameters, then creating and setting a local answer and sending it back in
 * an AcceptReInvite message. start() chooses the path. If the call has no video at all and no ICE
 * restart is awaited, each video mid the remote side sends on is offered to listeners as a call
 * upgrade decision with a timeout; otherwise performAction runs at once. performAction and
 * createAnswer form one chain of asynchronous SDP steps, each ending in complete() or
 * fail(CallError.InternalError), and a user callback kept in callUpgradeCallback learns the
 * outcome through VICore.callbackExecutor.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.CallState
import com.melbevex.android.sdk.calls.CallUpgradeDecision
import com.melbevex.android.sdk.calls.CallUpgradeDecisionException
import com.melbevex.android.sdk.calls.LocalVideoStream
import com.melbevex.android.sdk.calls.PCStreamCore
import com.melbevex.android.sdk.calls.RemoteVideoStream
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.VideoStreamType
import com.melbevex.android.sdk.calls.getMidDirection
import com.melbevex.android.sdk.calls.getVideoMids
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

/**
 * videoMids holds entries whose key is a mid and whose value is compared, ignoring case, with a
 * VideoStreamType name; on success its keys become call.remoteMids.
 */
internal class CallActionHandleReInvite(private val call: Call, private val sdp: SessionDescription,
                                        private val videoMids: List<Map.Entry<String, String>>)
    : CallAction() {

    /**
     * Set when an existing remote stream changes type; it is added to callCore only after the
     * local answer is set, so listeners see a removal first and an addition later.
     */
    private var changedRemoteVideoStream: RemoteVideoStream? = null
    /**
     * Only acceptReceiveAndSend stores a callback here; on every other path it stays null and the
     * onSuccess/onFailure posts do nothing.
     */
    private var callUpgradeCallback: CallUpgradeDecision.Callback? = null

    /**
     * Defaults keep the current local stream, and receive video if the call started with video or
     * receiving is already on. videoStream and receiveVideo matter only when updateVideoParameters
     * is true; otherwise the offer is applied and answered with parameters untouched.
     */
    private fun performAction(videoStream: LocalVideoStream? = call.callCore.videoParameters.localVideoStream,
                              receiveVideo: Boolean = call.isCallStartedWithVideo ||
                                      call.callCore.videoParameters.videoReceiveEnabled,
                              updateVideoParameters: Boolean = true) {
        // A remote stream whose mid is now announced with another video type is replaced
        val remoteVideoStream = call.remoteVideoStreams.firstOrNull { videoStream ->
            videoStream.transceiverMid == videoMids.firstOrNull {
                // For each stream, the first entry whose type differs from that stream's type is
                // taken, and it matches only if its key is the stream's mid. Example: a Video
                // stream on mid 1 with entries (0, Video), (1, ScreenSharing) matches through the
                // second entry; if entry 0 also differed, key 0 would be taken and mid 1 would not
                // match.
                !it.value.equals(videoStream.type.toString(), true)
            }?.key
        }
        if (remoteVideoStream != null) {
            // The old stream is removed before the SDP is applied, so if any later step fails, the
            // replacement is never added.
            call.callCore.onRemoteVideoStreamRemoved(remoteVideoStream.id)
            changedRemoteVideoStream = RemoteVideoStream(
                    remoteVideoStream.videoTrack,
                    when (remoteVideoStream.type) {
                        // With only these two types, the replacement always flips the type while
                        // keeping the same track and mid.
                        VideoStreamType.Video -> VideoStreamType.ScreenSharing
                        VideoStreamType.ScreenSharing -> VideoStreamType.Video
                    },
                    remoteVideoStream.transceiverMid
            )
        }
        // Mids are read from the offer text before the offer is handed to the peer connection.
        call.callCore.initMids(sdp.description)
        // Every later step runs from this observer, so the rest of the chain waits for the remote
        // description to be applied.
        call.pcStream.setRemoteDescription(sdp, false, object : SdpSetObserver {
            override fun onSetSuccess() {
                Logger.d("${this@CallActionHandleReInvite} Remote SDP is set")

                if (updateVideoParameters) {
                    call.pcStream.updateVideoParameters(
                            call.callCore.videoParameters.copy(
                                    localVideoStream = videoStream,
                                    videoReceiveEnabled =
                                        if (call.pcStream.hasSendingVideo) true else receiveVideo),
                            { createAnswer() },
                            { error ->
                                val e = when (error) {
                                    // Camera errors become capture or permission errors for the
                                    // user, while Disposed and InternalError become Internal.
                                    PCStreamCore.Error.CameraNotFound ->
                                        CallUpgradeDecisionException(
                                                CallUpgradeDecision.Error.FailedToStartCapturing,
                                                "Camera not found")
                                    PCStreamCore.Error.CameraPermissionRequired ->
                                        CallUpgradeDecisionException(
                                                CallUpgradeDecision.Error.PermissionRequired,
                                                "Camera permission required")
                                    PCStreamCore.Error.Interrupted ->
                                        CallUpgradeDecisionException(
                                                CallUpgradeDecision.Error.FailedToStartCapturing,
                                                "Start capturing interrupted")
                                    PCStreamCore.Error.Disposed ->
                                        CallUpgradeDecisionException(
                                                CallUpgradeDecision.Error.Internal,
                                                "PCStream disposed")
                                    PCStreamCore.Error.InternalError ->
                                        CallUpgradeDecisionException(
                                                CallUpgradeDecision.Error.Internal,
                                                "Internal error")
                                }
                                // The user callback is posted to VICore.callbackExecutor, not
                                // called on this thread; fail() then ends the action with the same
                                // generic error whatever the cause.
                                VICore.callbackExecutor.execute {
                                    callUpgradeCallback?.onFailure(e)
                                }
                                fail(CallError.InternalError)
                            }
                    )
                } else {
                    // Reached only when start() found an ICE restart pending;
                    // callCore.videoParameters is still refreshed from pcStream once the answer is
                    // set.
                    createAnswer()
                }
            }

            override fun onSetFailure(error: String) {
                Logger.e("${this@CallActionHandleReInvite} " +
                        "Failed to set remote SDP – $error")
                // Any failure to apply the offer is reported to the callback as Internal and fails
                // the action, so no answer is created or sent.
                VICore.callbackExecutor.execute {
                    callUpgradeCallback?.onFailure(CallUpgradeDecisionException(
                            CallUpgradeDecision.Error.Internal,
                            "Failure in the reneg\u043etiation process")
                    )
                }
                fail(CallError.InternalError)
            }
        })
    }

    /**
     * Runs after the remote description is set. It creates the answer, sets it locally and only
     * then sends it, so an answer the local side failed to apply is never sent. Each failure
     * reports Internal to the callback and fails the action.
     */
    fun createAnswer() {
        call.pcStream.createAnswer(object : SdpCreateObserver {
            override fun onCreateSuccess(sdp: SessionDescription) {
                Logger.i("${this@CallActionHandleReInvite} Local SDP is created")
                call.pcStream.setLocalDescription(sdp, object : SdpSetObserver {
                    override fun onSetSuccess() {
                        Logger.i("${this@CallActionHandleReInvite} Local SDP is set = ")
                        Logger.logLargeString(sdp.description)

                        // The answer SDP is sent together with local info from prepareLocalInfo.
                        call.callCore.sendCallMessage(MessageCallProto.AcceptReInvite(call.id, null, sdp.description,
                                call.callCore.prepareLocalInfo(null, false)))
                        // The flipped-type stream is announced only now, long after performAction
                        // removed the old one.
                        changedRemoteVideoStream?.let {
                            call.callCore.onRemoteVideoStreamAdded(it)
                        }
                        // Stores whatever parameters pcStream ended with, so callCore matches the
                        // negotiated state even on paths that skipped updateVideoParameters.
                        call.callCore.videoParameters = call.pcStream.videoParameters
                        // remoteMids is replaced, not merged: it becomes the videoMids keys in
                        // their given order.
                        call.remoteMids = ArrayList<String>(videoMids.size).apply {
                            videoMids.forEach { mid ->
                                add(mid.key)
                            }
                        }
                        // Pending video streams are checked only after remoteMids and
                        // videoParameters have been updated.
                        call.checkAndResumePendingVideoStreams()
                        VICore.callbackExecutor.execute {
                            callUpgradeCallback?.onSuccess()
                        }
                        // Callback posts are queued before complete(), so they may run after the
                        // action is already marked complete.
                        complete()
                    }

                    override fun onSetFailure(error: String) {
                        Logger.e("${this@CallActionHandleReInvite} Failed to set local SDP – $error")
                        VICore.callbackExecutor.execute {
                            callUpgradeCallback?.onFailure(CallUpgradeDecisionException(
                                    CallUpgradeDecision.Error.Internal,
                                    "Failure in the reneg\u043etiation process")
                            )
                        }
                        fail(CallError.InternalError)
                    }
                })
            }

            override fun onCreateFailure(error: String) {
                Logger.e("${this@CallActionHandleReInvite} Failed to create local SDP – $error")
                VICore.callbackExecutor.execute {
                    callUpgradeCallback?.onFailure(CallUpgradeDecisionException(
                            CallUpgradeDecision.Error.Internal,
                            "Failure in the reneg\u043etiation process")
                    )
                }
                fail(CallError.InternalError)
            }
        })
    }

    override fun start() {
        super.start()
        // Any pending wait for an ICE restart is cancelled and cleared before the flag is read
        // below.
        call.callCore.stopWaitingForIceRestart?.cancel(true)
        call.callCore.stopWaitingForIceRestart = null
        // An upgrade is offered only when no ICE restart is awaited and the call has no video in
        // any form: it did not start with video, receiving is off, there is no local stream and
        // pcStream has no video.
        val isScreenSharingRequested =
                !call.callCore.waitForIceRestart &&
                !call.isCallStartedWithVideo &&
                !call.callCore.videoParameters.videoReceiveEnabled &&
                call.callCore.videoParameters.localVideoStream == null &&
                !call.pcStream.hasVideo
        // A re-invite that arrives while an ICE restart is awaited is answered without touching
        // video parameters; resetting the flag makes the next re-invite be judged normally.
        val updateVideoParameters = !call.callCore.waitForIceRestart
        call.callCore.waitForIceRestart = false
        if (isScreenSharingRequested) {
            Logger.i("Call upgrade requested")
            val sdpVideoMids = sdp.getVideoMids()
            // Stays true only if the offer has video mids and every one of them is sendrecv or
            // sendonly, and then answering waits for a decision or the timeout. An empty list, or
            // any mid with another direction, makes performAction run at once below.
            var bothVideoStreamsAtOnce = sdpVideoMids.isNotEmpty()
            sdpVideoMids.forEach { mid ->
                if (sdp.getMidDirection(mid) == "sendrecv" || sdp.getMidDirection(mid) == "sendonly") {
                    // Each sending mid gets its own flag, timer and decision object. The flag is
                    // shared by the timer and that object's three methods, so only the first of
                    // them proceeds.
                    var decisionIsMade = false
                    // If the timer fires with the action still running and no decision made,
                    // listeners are told of the timeout and the request is handled like reject().
                    scheduleTimer(20_000) {
                        if (state == State.Success) {
                            Logger.w("Unable to upgrade the call. The action was completed")
                            return@scheduleTimer
                        }
                        if (state == State.Cancelled) {
                            return@scheduleTimer
                        }
                        if (decisionIsMade) {
                            Logger.w("The decision to upgrade the call was made earlier")
                            return@scheduleTimer
                        }
                        call.callCore.callBaseListeners.forEach {
                            it.onCallUpgradeRequestTimeout(call.id)
                        }
                        executor.execute {
                            // The flag is checked again inside the task because another decision
                            // may have been queued after the first check passed.
                            if (decisionIsMade) return@execute
                            decisionIsMade = true
                            performAction(null, false, true)
                        }
                    }
                    val callUpgradeDecision = object : CallUpgradeDecision {
                        override fun acceptReceiveAndSend(
                                localVideoStream: LocalVideoStream,
                                callback: CallUpgradeDecision.Callback?) {
                            // Unlike the other two methods, this one reports each refusal to the
                            // given callback: AlreadyDecided once the action has succeeded or a
                            // decision exists, InvalidCallState if the call is disconnecting or
                            // disconnected, and Internal for any other cancellation.
                            if (state == State.Success) {
                                Logger.w("Unable to upgrade the call. The action was completed")
                                VICore.callbackExecutor.execute {
                                    callback?.onFailure(CallUpgradeDecisionException(
                                            CallUpgradeDecision.Error.AlreadyDecided,
                                            "The action was completed"))
                                }
                                return
                            }
                            if (state == State.Cancelled) {
                                val e = if (call.state == CallState.Disconnected ||
                                        call.state == CallState.Disconnecting) {
                                    CallUpgradeDecisionException(
                                            CallUpgradeDecision.Error.InvalidCallState,
                                            "Operation is failed due to an invalid state")
                                } else {
                                    CallUpgradeDecisionException(
                                            CallUpgradeDecision.Error.Internal,
                                            "$this cancelled")
                                }
                                VICore.callbackExecutor.execute {
                                    Logger.e(e.description ?: "Failed to invoke acceptReceiveAndSend")
                                    callback?.onFailure(e)
                                }
                                return
                            }
                            if (decisionIsMade) {
                                Logger.w("The decision to upgrade the call was made earlier")
                                VICore.callbackExecutor.execute {
                                    callback?.onFailure(CallUpgradeDecisionException(
                                            CallUpgradeDecision.Error.AlreadyDecided,
                                            "The decision to upgrade the call was made earlier"))
                                }
                                return
                            }
                            executor.execute {
                                if (decisionIsMade) {
                                    VICore.callbackExecutor.execute {
                                        callback?.onFailure(CallUpgradeDecisionException(
                                                CallUpgradeDecision.Error.AlreadyDecided,
                                                "The decision to upgrade the call was made earlier"))
                                    }
                                    return@execute
                                }
                                decisionIsMade = true
                                // A sendrecv mid contains recv, so local video is sent and the
                                // callback is kept for the final result. A sendonly or missing
                                // direction does not: the callback gets NegotiationFailed at once
                                // and the call proceeds with no local stream, receiving only.
                                if (sdp.getMidDirection(mid)?.contains("recv") == true) {
                                    callUpgradeCallback = callback
                                    performAction(localVideoStream, true, true)
                                } else {
                                    VICore.callbackExecutor.execute {
                                        callback?.onFailure(CallUpgradeDecisionException(
                                                CallUpgradeDecision.Error.NegotiationFailed,
                                                "Another participant is not ready to receive video"))
                                    }
                                    performAction(null, true, true)
                                }
                            }
                        }

                        // Accepts by receiving video while keeping performAction's default local
                        // stream. Refusals are only logged or silent, because no callback is
                        // involved.
                        override fun acceptReceiveOnly() {
                            if (state == State.Success) {
                                Logger.w("Unable to upgrade the call. The action was completed")
                                return
                            }
                            if (state == State.Cancelled) {
                                return
                            }
                            if (decisionIsMade) {
                                Logger.w("The decision to upgrade the call was made earlier")
                                return
                            }
                            executor.execute {
                                if (decisionIsMade) return@execute
                                decisionIsMade = true
                                performAction(receiveVideo = true)
                            }
                        }

                        // Answers with no local stream and receiving off, though pcStream still
                        // forces receiving on if it already sends video.
                        override fun reject() {
                            if (state == State.Success) {
                                Logger.w("Unable to upgrade the call. The action was completed")
                                return
                            }
                            if (state == State.Cancelled) {
                                return
                            }
                            if (decisionIsMade) {
                                Logger.w("The decision to upgrade the call was made earlier")
                                return
                            }
                            executor.execute {
                                if (decisionIsMade) return@execute
                                decisionIsMade = true
                                performAction(null, false, true)
                            }
                        }
                    }
                    // Each sending mid triggers its own onCallUpgradeRequested, so an offer with
                    // two sending mids gives listeners two decision objects.
                    call.callCore.callBaseListeners.forEach {
                        it.onCallUpgradeRequested(call.id, callUpgradeDecision)
                    }
                } else {
                    // Any mid that does not send clears the flag, so the answer below goes out
                    // without waiting for a decision.
                    bothVideoStreamsAtOnce = false
                }
            }
            if (!bothVideoStreamsAtOnce) {
                performAction()
            }
        } else {
            // Covers both the ICE restart case, where parameters stay as they are, and calls that
            // already had video, which are answered with the default parameters.
            performAction(updateVideoParameters = updateVideoParameters)
        }
    }
}
