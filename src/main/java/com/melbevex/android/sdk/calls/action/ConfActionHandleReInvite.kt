/*
 * Answers a re-INVITE from the remote side of a conference. start() drops any pending ICE-restart
 * wait, rebuilds the mids from the incoming offer and applies the offer as the remote description.
 * Receiving can optionally be disabled on some mids before an answer is created. The answer is
 * then set locally and sent back as AcceptReInvite. If another part of the code set
 * changedRemoteVideoStream, that stream is reported only after the reply is sent. Every failure
 * along the chain is logged and still ends the action with complete().
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.Conference
import com.melbevex.android.sdk.calls.RemoteVideoStream
import com.melbevex.android.sdk.calls.SdpCreateObserver
import com.melbevex.android.sdk.calls.SdpSetObserver
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

/**
 * The primary constructor is private. Each public constructor sets exactly one of midsToDisable or
 * videoMids, and the other keeps its empty default.
 */
internal class ConfActionHandleReInvite private constructor(
    private val conference: Conference,
    private val sdp: SessionDescription
) : CallAction() {
    constructor(
        conference: Conference,
        sdp: SessionDescription,
        midsToDisable: Set<String>
    ) : this(conference, sdp) {
        this.midsToDisable = midsToDisable
    }

    constructor(
        conference: Conference,
        sdp: SessionDescription,
        videoMids: List<Map.Entry<String, String>>
    ) : this(conference, sdp) {
        this.videoMids = videoMids
    }

    /**
     * This is set from outside the class before or during the action. It is reported to callCore
     * only after AcceptReInvite has been sent.
     */
    internal var changedRemoteVideoStream: RemoteVideoStream? = null

    private var videoMids: List<Map.Entry<String, String>> = ArrayList()
    /**
     * When the set is empty, as with the videoMids constructor, no receiving is disabled.
     */
    private var midsToDisable: Set<String> = LinkedHashSet()

    override fun start() {
        super.start()
        // Any scheduled ICE-restart wait is cancelled and the waiting flag is cleared before the
        // new offer is applied.
        conference.callCore.stopWaitingForIceRestart?.cancel(true)
        conference.callCore.stopWaitingForIceRestart = null
        conference.callCore.waitForIceRestart = false
        // The mids are parsed from the incoming offer before it is set, so they reflect the new
        // description.
        conference.callCore.initMids(sdp.description)

        conference.pcStream.setRemoteDescription(
            sdp, false,
            object : SdpSetObserver {
                override fun onSetSuccess() {
                    Logger.d("${this@ConfActionHandleReInvite} Remote SDP is set")
                    // This runs after the remote offer is set and before the answer is created, so
                    // the answer reflects the disabled receivers.
                    if (midsToDisable.isNotEmpty()){
                        conference.pcStream.disableReceivingOnMids(midsToDisable)
                    }
                    conference.pcStream.createAnswer(object : SdpCreateObserver {
                        override fun onCreateSuccess(sdp: SessionDescription) {
                            Logger.i("${this@ConfActionHandleReInvite} Local SDP is created")
                            conference.pcStream.setLocalDescription(
                                sdp,
                                object : SdpSetObserver {
                                    override fun onSetSuccess() {
                                        Logger.i("${this@ConfActionHandleReInvite} Local SDP is set = ")
                                        Logger.logLargeString(sdp.description)

                                        // The local info is prepared with a null sending-mids map,
                                        // unlike the offer path, which passes explicit mids.
                                        conference.callCore.sendCallMessage(
                                            MessageCallProto.AcceptReInvite(
                                                conference.id,
                                                null,
                                                sdp.description,
                                                conference.callCore.prepareLocalInfo(null, false)
                                            )
                                        )
                                        changedRemoteVideoStream?.let { stream ->
                                            conference.callCore.onRemoteVideoStreamAdded(stream)
                                        }
                                        complete()
                                    }

                                    // A failure here ends the action through complete() rather
                                    // than fail(), and no AcceptReInvite is sent.
                                    override fun onSetFailure(error: String) {
                                        Logger.e("${this@ConfActionHandleReInvite} Failed to set local SDP – $error")
                                        complete()
                                    }
                                })
                        }

                        // As with the other failures, the answer cannot be created, so nothing is
                        // sent and the action completes.
                        override fun onCreateFailure(error: String) {
                            Logger.e("${this@ConfActionHandleReInvite} Failed to create local SDP – $error")
                            complete()
                        }
                    })
                }

                // If the remote offer is rejected, no answer is attempted and the action completes
                // without replying.
                override fun onSetFailure(error: String) {
                    Logger.e("${this@ConfActionHandleReInvite} Failed to set remote SDP – $error")
                    complete()
                }
            })
    }
}
