/*
 * Every server message, hangup and ICE connection callback is handled as a task on the shared
 * executor, where the closed and connected flags change. Re-invite offers go through the action
 * queue. Remote candidates from SIP INFO get the mid that initMids recorded for their m-line
 * index, so initMids has to run on the description before candidates arrive. Local candidates go
 * out as SIP INFO messages, and close ends the stream and notifies the listener at most once.
 */
package com.melbevex.android.sdk.calls

import android.util.SparseArray
import com.melbevex.android.sdk.calls.action.SubCallActionHandleReInvite
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.signaling.GWConnection
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService

/**
 * A conference's sub call: a second peer connection (PCSubStream) that only sends one local video
 * stream, such as a screen share. It answers the server's re-invites, sends its ICE candidates and
 * reports its end to its [listener].
 */
internal class SubCallBase(
    val id: String,
    iceServers: List<PeerConnection.IceServer>,
    videoStream: LocalVideoStream,
    preferredVideoCodec: VideoCodec,
    private val executor: ScheduledExecutorService
) : PCSubStreamListener {

    internal var listener: SubCallBaseListener? = null
    internal val pcStream = PCSubStream(iceServers, this, id, videoStream, preferredVideoCodec, executor)
    private val mids = SparseArray<String>()
    private val iceCandidates = CopyOnWriteArrayList<IceCandidate>()
    private var isConnected = false
    private var isClosed = false
    /**
     * The callback reads actionQueue when it runs, not when it is built, and calls runQueue on
     * this same queue.
     */
    private val actionQueue: ActionQueue = ActionQueue(executor = executor) { actionQueue.runQueue() }

    private val subCallInfo: String
        get() = "SubCall[$id]"

    /** Numbers the "a=mid:" lines of the description in their order, as CallCore does. */
    internal fun initMids(sdp: String) {
        var index = 0
        sdp.split("\r\n").forEach { line ->
            if (line.startsWith("a=mid:")) {
                // substring(6) drops the "a=mid:" prefix, and lines are split on CRLF. For lines
                // "a=mid:0" and "a=mid:1" the array holds 0 → "0" and 1 → "1".
                mids.put(index, line.substring(6))
                index++
            }
        }
    }

    internal fun sendCallMessage(message: MessageCallProto) {
        val messageJsonStr = try {
            CallsJSONConverter.json.encodeToString(MessageCallProto.serializer(), message)
        } catch (e: IllegalArgumentException) {
            // A message the encoder rejects with IllegalArgumentException is dropped without being
            // sent or logged.
            null
        }
        messageJsonStr?.let { GWConnection.sendMessage(it) }
    }

    internal fun prepareLocalInfo(): Map<String, Any?> = mapOf("mids" to pcStream.getSendingMidsInfo())

    /** Handles the server's messages for this sub call, on the conference executor. */
    internal fun onMessage(message: MessageCallProto) {
        executor.execute {
            when (message) {
                is MessageCallProto.HandleReInvite -> {
                    actionQueue.enqueue(
                        SubCallActionHandleReInvite(this, SessionDescription(SessionDescription.Type.OFFER, message.sdp))
                    )
                    actionQueue.runQueue()
                }
                is MessageCallProto.HandleSipInfo -> {
                    // Only INFOs of type "melbevex" and subtype "sdpfrag" carry candidates; any
                    // other INFO is ignored.
                    if (message.type == "melbevex" && message.subType == "sdpfrag") {
                        // For data (1, "a=candidate:...") the candidate gets mid mids[1], m-line
                        // index 1 and the line without its "a=" prefix. An index that initMids
                        // never saw gives a null mid.
                        message.iceCandidates?.forEach { data ->
                            pcStream.addRemoteIceCandidate(
                                IceCandidate(mids.get(data.sdpMLineIndex), data.sdpMLineIndex, data.sdpMid.substring(2))
                            )
                        }
                    }
                }
                is MessageCallProto.HandleConnectionDisconnected -> close { listener?.onSubCallDisconnected(id) }
                is MessageCallProto.HandleConnectionFailed ->
                    close { listener?.onSubCallFailed(id, message.errorCode, message.errorDescription) }
                else -> {}
            }
        }
    }

    internal fun hangup(headers: Map<String, String>?) {
        Logger.i("$subCallInfo hangup")
        executor.execute {
            // A second hangup, or one after the server ended the sub call, sends nothing.
            if (isClosed) return@execute
            sendCallMessage(MessageCallProto.DisconnectCall(id, headers))
            close { listener?.onSubCallDisconnected(id) }
        }
    }

    private fun close(notify: () -> Unit) {
        // The flag makes close idempotent, so the stream is closed and the listener told only
        // once, whichever path ends the sub call first.
        if (isClosed) return
        isClosed = true
        pcStream.close()
        notify()
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        executor.execute {
            // Adding and clearing happen in one task, so the message carries whatever the list
            // held when it was mapped. Each entry sends the candidate's own sdp line with its
            // m-line index.
            iceCandidates.add(candidate)
            val candidates = iceCandidates.map { MessageCallProto.SendSipInfo.IceCandidateData(it.sdpMLineIndex, it.sdp) }
            iceCandidates.clear()
            sendCallMessage(MessageCallProto.SendSipInfo(id, candidates))
        }
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        executor.execute {
            Logger.i("$subCallInfo onIceConnectionChange: $iceConnectionState")
            // isConnected is never reset, so onSubCallConnected fires only on the first CONNECTED
            // or COMPLETED state.
            if (!isConnected && (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED ||
                        iceConnectionState == PeerConnection.IceConnectionState.COMPLETED)) {
                isConnected = true
                listener?.onSubCallConnected(id)
            }
        }
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        // Gathering changes are only logged, outside the executor.
        Logger.d("$subCallInfo onIceGatheringChange: $iceGatheringState")
    }

    override fun toString(): String = subCallInfo
}
