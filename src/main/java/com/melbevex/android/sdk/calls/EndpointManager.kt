/*
 * Keeps the remote endpoints of one conference and sends each remote stream, mute and voice
 * report, mid map and stats entry to the matching endpoint. New streams are matched to an endpoint
 * by transceiver mid. Removed streams are matched by stream id. A hide notice can arrive for a
 * video mid that no endpoint lists yet; it is parked in pendingStoppedVideoMids and applied when
 * addVideoStreamToEndpoint later sees that mid. Receive-change and video-size requests are held in
 * a shared message and sent to the conference on conferenceExecutor only after 400 ms pass with no
 * newer call.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.protoconf.EndpointReceiveRequest
import com.melbevex.android.sdk.calls.protoconf.EndpointVideoStreamRequest
import com.melbevex.android.sdk.calls.protoconf.MessageConfProto
import com.melbevex.android.sdk.calls.stats.EndpointStats
import com.melbevex.android.sdk.calls.stats.InboundAudioStats
import com.melbevex.android.sdk.calls.stats.InboundVideoStats
import com.melbevex.android.sdk.core.logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class EndpointManager(conference: Conference, private val conferenceExecutor: ScheduledExecutorService) {
    private val conferenceId: String = conference.id
    private val _endpoints: MutableList<Endpoint> = mutableListOf()
    /**
     * Held weakly so this manager does not keep the conference alive; if get() returns null when a
     * send fires, nothing is sent and the held request is not cleared.
     */
    private val conference = WeakReference(conference)
    /**
     * Debounce window in milliseconds; every new call cancels the scheduled send and starts the
     * window again.
     */
    private val requestDebounceTime = 400L
    private var debounceFutureToChangeReceive: ScheduledFuture<*>? = null
    private var debounceFutureForVideoSize: ScheduledFuture<*>? = null
    /**
     * Shared between sendReceiveChangeRequest and its scheduled task; set back to null after a
     * send, so the next call builds a fresh message.
     */
    private var manageEndpointsRequest: MessageConfProto.ManageEndpoints? = null
    private var videoSizeRequest: MessageConfProto.RequestVideoSize? = null
    /**
     * Stop reasons for hidden video mids whose endpoint is not known yet.
     * They are applied when the remote video stream for the mid is added.
     */
    private val pendingStoppedVideoMids: MutableMap<String, VideoStreamReceiveStopReason> = mutableMapOf()

    /**
     * Searches the stream lists of every endpoint, not their mids, and logs an error when nothing
     * matches; the remove methods use it.
     */
    private fun findEndpointByStreamId(streamId: String, video: Boolean): Endpoint? {
        val endpoint = _endpoints.firstOrNull { endpoint ->
            if(video) {
                endpoint.videoStreams.any { stream -> stream.id == streamId }
            } else {
                endpoint.audioStreams.any { stream -> stream.id == streamId }
            }
        }

        if (endpoint == null) {
            Logger.e("$endpointInfo: findEndpointByStreamId(${if (video) "video" else "audio"}): $streamId can't find endpoint id")
        }

        return endpoint
    }

    /**
     * Audio lookups check only audioMids, while video lookups check both videoMids and
     * sharingMids; the first endpoint in list order that matches wins.
     */
    private fun findEndpointByTransceiverMid(transceiverMid: String, video: Boolean): Endpoint? {
        return _endpoints.find { endpoint ->
            (endpoint.audioMids.contains(transceiverMid) && !video) || ((endpoint.videoMids.contains(transceiverMid) || endpoint.sharingMids.contains(transceiverMid)) && video)
        }
    }

    private val endpointInfo: String
        get() = "EndpointManager [$conferenceId]"


    /**
     * The endpoint must already list this mid, normally through processEndpointsMids; otherwise
     * the stream is dropped with a log and is not kept pending.
     */
    internal fun addAudioStreamToEndpoint(audioStream: RemoteAudioStream) {
        val endpoint = findEndpointByTransceiverMid(audioStream.transceiverMid, false)
        if(endpoint != null) {
            endpoint.addAudioStream(audioStream)
            Logger.i("$endpointInfo: addAudioStreamToEndpoint: $audioStream successfully added")
        } else {
            Logger.e("$endpointInfo: addAudioStreamToEndpoint: $audioStream failed to add, endpoint not found")
        }
    }

    /**
     * There is no duplicate check, so a repeated id adds a second entry and id lookups return the
     * earlier one.
     */
    internal fun addConferenceEndpoint(endpointInfo: EndpointInfo): Endpoint {
        // Inside this method the parameter endpointInfo shadows the property, so the log prefix is
        // the parameter's text.
        Logger.i("$endpointInfo: addConferenceEndpoint: $endpointInfo")
        val endpoint = Endpoint(endpointInfo, this)
        _endpoints.add(endpoint)
        return endpoint
    }

    internal fun addVideoStreamToEndpoint(videoStream: RemoteVideoStream) {
        Logger.i("$endpointInfo: addVideoStreamToEndpoint: $videoStream")
        val endpoint = findEndpointByTransceiverMid(videoStream.transceiverMid, true)
        if(endpoint != null) {
            endpoint.addVideoStream(videoStream)
            Logger.i("$endpointInfo: addVideoStreamToEndpoint: $videoStream successfully added")
            // Example: a hide notice for mid "3" came before any endpoint listed it. Once a stream
            // with mid "3" is added here, the stored reason is applied and the entry is removed,
            // so it is applied only once.
            if(pendingStoppedVideoMids.containsKey(videoStream.transceiverMid)) {
                Logger.i("$endpointInfo: addVideoStreamToEndpoint: $videoStream process info from pending stopped mids")
                endpoint.stopReceiveVideoStream(videoStream.transceiverMid, pendingStoppedVideoMids[videoStream.transceiverMid]!!)
                pendingStoppedVideoMids.remove(videoStream.transceiverMid)
            }
        } else {
            Logger.e("$endpointInfo: addVideoStreamToEndpoint: $videoStream failed to add, endpoint not found")
        }
    }

    /**
     * Calls remove(false), whereas removeConferenceEndpoint calls remove(true). Pending mids and
     * any scheduled request sends are left as they are.
     */
    internal fun cleanup() {
        Logger.i("$endpointInfo: cleanup")
        _endpoints.forEach {
            it.remove(false)
        }
        _endpoints.clear()
    }

    internal fun findEndpointById(endpointId: String) = _endpoints.find { it.id == endpointId }

    internal fun getAllVideoTracksWithoutScreenSharing() = _endpoints.flatMap { it.videoTracksWithoutScreenSharing }

    /**
     * Returns a copy, so callers can iterate it while endpoints are added or removed.
     */
    internal fun getEndpoints() = _endpoints.toList()

    /**
     * An unknown id is ignored without a log, and the same holds for handleVadStatus.
     */
    internal fun handleMuteState(endpointId: String, muteStatus: Boolean) {
        val endpoint = _endpoints.find { it.id == endpointId }
        endpoint?.reportMuteState(muteStatus)
    }

    internal fun handleVadStatus(endpointId: String, voiceDetected: Boolean) {
        val endpoint = _endpoints.find { it.id == endpointId }
        endpoint?.reportVadStatus(voiceDetected)
    }

    /**
     * Returns null when there are no endpoints. Otherwise every endpoint gets an entry, even one
     * whose streams have no stats, whose stat maps then stay null. Stats are matched by stream id,
     * and each stream is cast to its remote type.
     */
    internal fun prepareEndpointStats(remoteAudioStats: Map<String, InboundAudioStats>, remoteVideoStats: Map<String, InboundVideoStats>): Map<Endpoint, EndpointStats>? {
        if(_endpoints.isEmpty())
            return null
        val result = mutableMapOf<Endpoint, EndpointStats>()
        _endpoints.forEach { endpoint ->
            val endpointStats = EndpointStats(endpoint.id)
            endpoint.audioStreams.forEach { stream -> if(remoteAudioStats.containsKey(stream.id)) remoteAudioStats[stream.id]?.let {
                // Builds a fresh map on each match, copying what was there, and assigns it back to
                // the stats object.
                val audioStatsMap = endpointStats.remoteAudioStats?.toMutableMap() ?: mutableMapOf()
                audioStatsMap[stream as RemoteAudioStream] = it
                endpointStats.remoteAudioStats = audioStatsMap
            } }
            endpoint.videoStreams.forEach { stream -> if(remoteVideoStats.containsKey(stream.id)) remoteVideoStats[stream.id]?.let {
                // Changes the caller's InboundVideoStats object in place, marking it with the
                // stream's type.
                it.source = stream.type
                val videoStatsMap = endpointStats.remoteVideoStats?.toMutableMap() ?: mutableMapOf()
                videoStatsMap[stream as RemoteVideoStream] = it
                endpointStats.remoteVideoStats = videoStatsMap
            } }
            result[endpoint] = endpointStats
        }
        return result
    }

    /**
     * Only video and sharing mids are checked; a mid with no endpoint is skipped and, unlike a
     * hide notice, is not kept pending.
     */
    internal fun processEndpointStreamsAppeared(transceivers: Set<String>) {
        Logger.i("$endpointInfo: processEndpointStreamsAppeared: $transceivers")
        transceivers.forEach { mid ->
            val endpoint = findEndpointByTransceiverMid(mid, true)
                endpoint?.startReceiveVideoStream(mid)
        }
    }

    internal fun processEndpointStreamsHidden(hiddenTransceivers: Map<String, VideoStreamReceiveStopReason>) {
        Logger.i("$endpointInfo: processEndpointStreamsHidden: $hiddenTransceivers")
        hiddenTransceivers.forEach { (mid, reason) ->
            val endpoint = findEndpointByTransceiverMid(mid, true)
            // The mid is parked until addVideoStreamToEndpoint sees a stream with this mid; a
            // later notice for the same mid overwrites the reason.
            if(endpoint == null) {
                Logger.i("$endpointInfo: processEndpointStreamsHidden: unknown video stream for $mid, move to pending")
                pendingStoppedVideoMids[mid] = reason
            } else if(endpoint.videoMids.contains(mid) || endpoint.sharingMids.contains(mid)) {
                endpoint.stopReceiveVideoStream(mid, reason)
            }
        }
    }

    /**
     * The outer key is the endpoint id and the inner map is passed to setMids as it is; mids for
     * an id not yet added are logged and lost.
     */
    internal fun processEndpointsMids(endpointsMids: Map<String, Map<String, String>>) {
        endpointsMids.forEach { (id, mids) ->
            val endpoint = findEndpointById(id)
            if (endpoint != null) {
                endpoint.setMids(mids)
            } else {
                Logger.e("$endpointInfo: processEndpointsMids: endpoint with id: $id, does not exist")
            }
        }
    }

    /**
     * Looks up the endpoint by stream id first; if none holds the stream, it tries the endpoint
     * whose id equals the conference id.
     */
    internal fun removeAudioStreamFromEndpoint(audioStreamId: String) {
        val endpoint = findEndpointByStreamId(audioStreamId, false)
        if (endpoint != null) {
            if (endpoint.removeAudioStream(audioStreamId) != null) {
                Logger.i("$endpointInfo: removeAudioStreamFromEndpoint: $audioStreamId successfully removed")
            } else {
                Logger.w("$endpointInfo: removeAudioStreamFromEndpoint: $audioStreamId failed to remove")
            }
        } else {
            val conferenceMixer = findEndpointById(conferenceId)
            if (conferenceMixer != null) {
                if (conferenceMixer.removeAudioStream(audioStreamId) != null) {
                    Logger.i("$endpointInfo: removeAudioStreamFromEndpoint: $audioStreamId successfully removed")
                } else {
                    Logger.w("$endpointInfo: removeAudioStreamFromEndpoint: $audioStreamId failed to remove")
                }
            } else {
                Logger.e("$endpointInfo: removeAudioStreamFromEndpoint: $audioStreamId failed to remove, endpoint not found")
            }
        }
    }

    /**
     * The endpoint is removed with remove(true) before it leaves the list; returns the removed
     * endpoint, or null for an unknown id.
     */
    internal fun removeConferenceEndpoint(endpointId: String): Endpoint? {
        Logger.i("$endpointInfo: removeConferenceEndpoint: $endpointId")
        val endpoint = findEndpointById(endpointId)
        return if(endpoint != null) {
            endpoint.remove(true)
            _endpoints.remove(endpoint)
            Logger.i("$endpointInfo: removeConferenceEndpoint: $endpointId removed")
            endpoint
        } else
            null
    }

    internal fun removeVideoStreamFromEndpoint(videoStreamId: String) {
        Logger.i("$endpointInfo: removeVideoStreamFromEndpoint: $videoStreamId")
        // Set to true whenever an endpoint holds the stream, even if removeVideoStream returned
        // null, so the warning below appears only when no endpoint holds it.
        var videoStreamRemoved = false
        val endpoint = findEndpointByStreamId(videoStreamId, true)
        if (endpoint != null) {
            val stream = endpoint.removeVideoStream(videoStreamId)
            if (stream != null) {
                Logger.i("$endpointInfo: removeVideoStreamFromEndpoint: $videoStreamId successfully removed")
            } else {
                Logger.w("$endpointInfo: removeVideoStreamFromEndpoint: $videoStreamId failed to remove")
            }
            videoStreamRemoved = true
        }

        if (!videoStreamRemoved) {
            if (findEndpointById(conferenceId) == null) {
                Logger.w("$endpointInfo: removeVideoStreamFromEndpoint: $videoStreamId failed to remove, stream and endpoint are already removed")
            }
        }
    }

    /**
     * Each call snapshots the current receiveRequest of every endpoint and replaces the requests
     * in the held message. Example: calls at 0, 100 and 300 ms give a single send at about 700 ms
     * carrying the third call's requests.
     */
    internal fun sendReceiveChangeRequest() {
        debounceFutureToChangeReceive?.cancel(true)
        debounceFutureToChangeReceive = null

        val requests = ArrayList<EndpointReceiveRequest>(_endpoints.size)
        _endpoints.forEach { requests.add(it.receiveRequest) }
        if(manageEndpointsRequest == null)
            manageEndpointsRequest = MessageConfProto.ManageEndpoints(requests)
        else
            manageEndpointsRequest!!.updateRequests(requests)

        // Runs on conferenceExecutor, while the field is written by the caller's thread.
        debounceFutureToChangeReceive = conferenceExecutor.schedule(Runnable {
                conference.get()?.let {
                    manageEndpointsRequest?.let { manageEndpointsRequest ->
                        it.sendConferenceMessage(manageEndpointsRequest)
                    }
                    manageEndpointsRequest = null
                }
            }, requestDebounceTime, TimeUnit.MILLISECONDS)
    }

    /**
     * Unlike receive changes, requests are added to the held message rather than replaced.
     * Example: calls at 0 and 200 ms produce one message with both requests, sent at about 600 ms.
     */
    internal fun sendVideoSizeRequest(request: EndpointVideoStreamRequest) {
        debounceFutureForVideoSize?.cancel(true)
        debounceFutureForVideoSize = null

        if(videoSizeRequest == null)
            videoSizeRequest = MessageConfProto.RequestVideoSize(request)
        else
            videoSizeRequest!!.addRequest(request)

        debounceFutureForVideoSize = conferenceExecutor.schedule(Runnable {
                conference.get()?.let {
                    videoSizeRequest?.let { videoSizeRequest ->
                        it.sendConferenceMessage(videoSizeRequest)
                    }
                    videoSizeRequest = null
                }
            }, requestDebounceTime, TimeUnit.MILLISECONDS)
    }

    /**
     * Matched by the id in the given info; an unknown id is only logged and no endpoint is
     * created.
     */
    internal fun updateConferenceEndpoint(endpointInfo: EndpointInfo) {
        Logger.i("$endpointInfo: updateConferenceEndpoint: $endpointInfo")
        val endpoint = findEndpointById(endpointInfo.id)
        if(endpoint != null) {
            endpoint.updateUserInfo(endpointInfo)
            Logger.i("$endpointInfo: updateConferenceEndpoint: ${endpointInfo.id} updated")
        } else {
            Logger.e("$endpointInfo: updateConferenceEndpoint: ${endpointInfo.id} not found")
        }
    }

    /**
     * Unlike updateConferenceEndpoint, this sets only the display name and SIP URI through
     * setUserInfo.
     */
    internal fun updateEndpointInfo(endpointId: String, displayName: String, sipUri: String) {
        val endpoint = findEndpointById(endpointId)
        if (endpoint != null) {
            endpoint.setUserInfo(displayName, sipUri)
        } else {
            Logger.e("$endpointInfo: updateEndpointInfo: for $endpointId, endpoint not found")
        }
    }

}
