/*
 * Tracks one remote participant in a call: its user info, its remote audio and video streams keyed
 * by stream id, and its transceiver mids grouped by media type. Internal callers feed it signaling
 * events (mid lists, stream add and remove, mute and voice-activity reports, per-mid receive start
 * and stop), and it updates its state and forwards changes to the listener through
 * CallbackEndpoint. setMids must run before addVideoStream, because a video stream's type is fixed
 * from the sharing mids at the moment it is added. Public receive and size calls become requests
 * sent through the EndpointManager.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.callbacks.CallbackEndpoint
import com.melbevex.android.sdk.calls.protoconf.EndpointReceiveRequest
import com.melbevex.android.sdk.calls.protoconf.EndpointVideoStreamRequest
import com.melbevex.android.sdk.core.logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class Endpoint internal constructor(info: EndpointInfo, endpointManager: EndpointManager) {
    private var info = info
    /**
     * Held weakly; once the manager has been collected, size and receive-change requests are
     * silently skipped.
     */
    private val endpointManager = WeakReference(endpointManager)
    private val callbackEndpoint = CallbackEndpoint(this)
    /**
     * Concurrent maps let the stream getters copy values and let remove() delete entries while
     * iterating over the same map.
     */
    private val remoteVideoStreams = ConcurrentHashMap<String, RemoteVideoStream>()
    private val remoteAudioStreams = ConcurrentHashMap<String, RemoteAudioStream>()
    /**
     * These three lists are rebuilt as a whole by setMids, and the mid getters below return
     * copies, so callers never see them change.
     */
    private val audioTransceiversMids = mutableListOf<String>()
    private val videoTransceiversMids = mutableListOf<String>()
    private val sharingTransceiversMids = mutableListOf<String>()
    private var isMuted: Boolean = false
    private var isVoiceActivityDetected: Boolean = false

    internal var isReported = false

    val id: String
        get() = info.id

    val videoStreams: List<RemoteVideoStream>
        get() {
            // Returns a snapshot; later adds or removes do not affect the returned list.
            return remoteVideoStreams.values.toList()
        }

    val audioStreams: List<RemoteAudioStream>
        get() {
            return remoteAudioStreams.values.toList()
        }

    val displayName: String?
        get() {
            return info.displayName
        }

    val username: String?
        get() {
            return info.userName
        }

    val sipUri: String?
        get() {
            return info.sipUri
        }

    internal val receiveRequest: EndpointReceiveRequest
        get() {
            // Every audio mid is requested, but a video mid only when its stream was asked for via
            // startReceiveVideo; for example, streams on mids "1" and "2" with only "1" requested
            // give the video list ["1"].
            return EndpointReceiveRequest(id, audioMids, remoteVideoStreams.mapNotNull {
                if (it.value.isReceiveRequested) it.value.transceiverMid else null
            })
        }

    internal val videoTracksWithoutScreenSharing: List<String>
        get() {
            // Returns stream ids (map keys), not transceiver mids, of streams typed Video.
            return remoteVideoStreams.mapNotNull {
                if (it.value.type == VideoStreamType.Video) it.key else null
            }
        }

    internal val audioMids: List<String>
        get() {
            return audioTransceiversMids.toList()
        }

    internal val videoMids: List<String>
        get() {
            return videoTransceiversMids.toList()
        }

    internal val sharingMids: List<String>
        get() {
            return sharingTransceiversMids.toList()
        }

    fun setEndpointListener(endpointListener: EndpointListener?) {
        Logger.i("${getEndpointInfo()}: setEndpointListener: $endpointListener")
        callbackEndpoint.listener = endpointListener
    }

    fun isMuted() = isMuted
    fun isVoiceActivityDetected() = isVoiceActivityDetected

    fun startReceiveVideo(streamId: String) {
        Logger.i("${getEndpointInfo()}: startReceiveVideo: $streamId")
        changeVideoReceive(streamId, true)
    }

    fun stopReceiveVideo(streamId: String) {
        Logger.i("${getEndpointInfo()}: stopReceiveVideo: $streamId")
        changeVideoReceive(streamId, false)
    }

    internal fun updateUserInfo(info: EndpointInfo) {
        Logger.i("${getEndpointInfo()}: updateUserInfo: $info")
        this.info = info
    }

    internal fun reportVadStatus(voiceDetected: Boolean) {
        // Only a real change fires the listener, so repeated reports of the same state are
        // ignored; reportMuteState follows the same rule.
        if (isVoiceActivityDetected == voiceDetected) {
            return
        }
        isVoiceActivityDetected = voiceDetected
        callbackEndpoint.invokeVadChanged(voiceDetected)
    }

    internal fun reportMuteState(muted: Boolean) {
        if (isMuted == muted) {
            return
        }
        isMuted = muted
        callbackEndpoint.invokeMuteStatusChanged(muted)
    }

    internal fun setMids(midWithTypes: Map<String, String>) {
        // Old mids are dropped first, so a mid missing from the new map loses its type. Example:
        // {"0":"audio","1":"video","2":"screen_video"} gives audio [0], video [1], sharing [2];
        // any other type is logged and not stored.
        audioTransceiversMids.clear()
        videoTransceiversMids.clear()
        sharingTransceiversMids.clear()
        midWithTypes.forEach {
            when (it.value) {
                "audio" -> audioTransceiversMids.add(it.key)
                "sharing", "screen_video" -> sharingTransceiversMids.add(it.key)
                "video" -> videoTransceiversMids.add(it.key)
                else -> Logger.w("${getEndpointInfo()}: setMids: unknown mid type: ${it.value}, mid: ${it.key}")
            }
        }
    }

    internal fun addAudioStream(audioStream: RemoteAudioStream) {
        remoteAudioStreams[audioStream.id] = audioStream
    }

    internal fun removeAudioStream(audioStreamId: String): RemoteAudioStream? {
        return remoteAudioStreams.remove(audioStreamId)
    }

    internal fun setUserInfo(displayName: String?, sipUri: String?) {
        Logger.i("${getEndpointInfo()}: setUserInfo: displayName: $displayName, sipUri: $sipUri")
        // Writes into the current EndpointInfo object in place rather than replacing it.
        info.displayName = displayName
        // For example, "sip:user@host" gives the user name "user".
        info.sipUri = sipUri
        // User part of the SIP URI: between the 4-character scheme prefix and "@"
        info.userName = sipUri?.substring(4, sipUri.indexOf("@"))
    }

    internal fun addVideoStream(videoStream: RemoteVideoStream) {
        Logger.i("${getEndpointInfo()}: addVideoStream: $videoStream")
        // A stream counts as screen sharing only if its mid is already in the sharing list when it
        // is added; the type is not recomputed after a later setMids.
        videoStream.type = when (sharingTransceiversMids.contains(videoStream.transceiverMid)) {
            true -> VideoStreamType.ScreenSharing
            false -> VideoStreamType.Video
        }
        // A stream with an id already present replaces the old one without a removed callback.
        remoteVideoStreams[videoStream.id] = videoStream
        callbackEndpoint.invokeRemoteVideoStreamAdded(videoStream)
    }

    internal fun removeVideoStream(videoStreamId: String): RemoteVideoStream? {
        Logger.i("${getEndpointInfo()}: removeRemoteVideoStream: $videoStreamId")
        // The removed callback fires only when a stream with that id was actually present.
        return remoteVideoStreams.remove(videoStreamId)?.also {
            callbackEndpoint.invokeRemoteVideoStreamRemoved(it)
        }
    }

    internal fun startReceiveVideoStream(transceiverMid: String) {
        remoteVideoStreams.forEach { item ->
            item.value.let {
                // Affects every stream on the given mid, and only on a not-receiving to receiving
                // change, so duplicate start signals do not notify twice; the stop method mirrors
                // this.
                if (!it.isReceiving && it.transceiverMid == transceiverMid) {
                    it.isReceiving = true
                    callbackEndpoint.invokeStartReceiveVideoStream(it)
                }
            }
        }
    }

    internal fun stopReceiveVideoStream(transceiverMid: String, reason: VideoStreamReceiveStopReason) {
        remoteVideoStreams.forEach { item ->
            item.value.let {
                if (it.isReceiving && it.transceiverMid == transceiverMid) {
                    it.isReceiving = false
                    callbackEndpoint.invokeStopReceiveVideoStream(it, reason)
                }
            }
        }
    }

    internal fun remove(invokeCallbacks: Boolean) {
        Logger.i("${getEndpointInfo()}: remove")
        // Each video stream loses its renderers; the removed callback fires only when
        // invokeCallbacks is true. A null from remove means the entry was already gone and it is
        // skipped.
        remoteVideoStreams.forEach {
            remoteVideoStreams.remove(it.key)?.let { videoStream ->
                videoStream.removeAllVideoRenderers()
                if (invokeCallbacks) {
                    callbackEndpoint.invokeRemoteVideoStreamRemoved(videoStream)
                }
            }
        }
        // Audio streams are dropped without any callback.
        remoteAudioStreams.clear()
    }

    fun requestVideoSize(streamId: String, width: Int, height: Int) {
        Logger.i("${getEndpointInfo()}: requestVideoSize: video stream id: $streamId size: ${width}x$height")
        // An unknown stream id does nothing and, unlike changeVideoReceive, logs no error.
        remoteVideoStreams[streamId]?.let {
            val request = EndpointVideoStreamRequest(id, it.transceiverMid, width, height)
            endpointManager.get()?.sendVideoSizeRequest(request)
        }
    }

    override fun toString(): String {
        return "Endpoint [$id]"
    }

    private fun changeVideoReceive(streamId: String, receive: Boolean) {
        remoteVideoStreams[streamId]?.let {
            // The flag is set before the manager is asked to send, so receiveRequest already
            // reflects the change when it is read.
            it.isReceiveRequested = receive
            endpointManager.get()?.sendReceiveChangeRequest()
        } ?: Logger.e("${getEndpointInfo()}: changeVideoReceive: failed to find the video stream with id: $streamId")
    }

    /**
     * Log prefix; same text as toString().
     */
    private fun getEndpointInfo(): String {
        return "Endpoint [$id]"
    }
}
