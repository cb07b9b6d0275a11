/*
 * Turns one WebRTC stats report into per-stream audio and video figures plus connection-wide
 * figures, and passes them to a StatsCallback. processStatsReports queues the work on a single
 * background thread, so reports are processed one at a time in the order they were submitted, and
 * the callback runs on that thread. buildCallStats first sorts the report's entries by type and
 * media kind. It then finds the entry for each stream id the caller passed and follows id links:
 * media source to outbound RTP, RTP to codec and transport, and outbound to remote-inbound by
 * ssrc. Last it follows the transport to the selected candidate pair for round-trip time, bitrate
 * and candidate types; after close, new reports are dropped.
 */
package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport
import java.math.BigInteger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PCStatisticsProcessing {

    /**
     * Having exactly one worker thread keeps buildCallStats runs from overlapping, and each
     * callback sees fully built maps.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Ends processing for good, and nothing restarts the executor. shutdownNow also discards tasks
     * still queued, so reports submitted just before close may never reach their callback.
     */
    internal fun close() {
        Logger.d("PCStatisticsProcessing: close")
        executor.shutdownNow()
    }

    /**
     * The four stream lists hold the caller's stream ids, which are matched against
     * trackIdentifier values in the report. Only the matched ids appear in the result, except
     * remote video, which is covered below.
     */
    internal fun processStatsReports(rtcStatsReport: RTCStatsReport, localAudioStreams: List<String>,
                                     localVideoStreams: List<String>, remoteAudioStreams: List<String>,
                                     remoteVideoStreams: List<String>, callback: StatsCallback) {
        // Once the executor is shut down, the report is dropped and no callback fires.
        if (executor.isShutdown || executor.isTerminated) {
            Logger.w("PCStatisticsProcessing: already closed")
            return
        }
        // The report and lists are captured as given and read later on the worker thread, so the
        // caller should not change the lists after this call.
        executor.execute {
            buildCallStats(rtcStatsReport, localAudioStreams, localVideoStreams, remoteAudioStreams,
                remoteVideoStreams, callback)
        }
    }

    /**
     * Runs on the executor thread in three stages: bucket the raw entries, build per-stream stats
     * from the buckets, then build CommonStats from the transport. It always ends with exactly one
     * statsReady call, even when every map is empty and commonStats is null.
     */
    private fun buildCallStats(rtcStatsReport: RTCStatsReport, localAudioStreams: List<String>,
                               localVideoStreams: List<String>,
                               remoteAudioStreams: List<String>,
                               remoteVideoStreams: List<String>,
                               callback: StatsCallback) {
        // Result maps are keyed by the caller's stream id, not by WebRTC report ids.
        val localAudioStats = mutableMapOf<String, OutboundAudioStats>()
        val localVideoStats = mutableMapOf<String, OutboundVideoStats>()

        val remoteAudioStats = mutableMapOf<String, InboundAudioStats>()
        val remoteVideoStats = mutableMapOf<String, InboundVideoStats>()

        val outboundAudioRTPStreams = mutableListOf<RTCStats>()
        val outboundVideoRTPStreams = mutableListOf<RTCStats>()
        val inboundAudioRTPStreams = mutableListOf<RTCStats>()
        val inboundVideoRTPStreams = mutableListOf<RTCStats>()
        val mediaSources = mutableListOf<RTCStats>()
        val remoteInboundVideoStreams = mutableListOf<RTCStats>()
        val remoteInboundAudioStreams = mutableListOf<RTCStats>()
        // Set from a local audio outbound RTP entry if one matches; otherwise it is filled by the
        // fallback search after all streams are handled.
        var transportObj: RTCStats? = null

        for (report in rtcStatsReport.statsMap.values) {
            // Entries of other types, such as codec, transport and candidate entries, go into no
            // bucket but are still looked up later by id through statsMap.
            when (report.type) {
                "media-source" -> {
                    mediaSources.add(report)
                }
                "outbound-rtp" -> {
                    val kind = report.members["kind"] as String?
                    if (kind == "audio") {
                        outboundAudioRTPStreams.add(report)
                    } else if (kind == "video") {
                        outboundVideoRTPStreams.add(report)
                    }
                }
                "inbound-rtp" -> {
                    val kind = report.members["kind"] as String?
                    if (kind == "audio") {
                        inboundAudioRTPStreams.add(report)
                    } else if (kind == "video") {
                        inboundVideoRTPStreams.add(report)
                    }
                }
                "remote-inbound-rtp" -> {
                    val kind = report.members["kind"] as String?
                    if (kind == "audio") {
                        remoteInboundAudioStreams.add(report)
                    } else if (kind == "video") {
                        remoteInboundVideoStreams.add(report)
                    }
                }
                "track" -> {
                    // Legacy "track" entries are put into the same buckets as RTP entries:
                    // remoteSource false counts as outbound and true as inbound. An entry missing
                    // either kind or remoteSource is skipped.
                    val kind = report.members["kind"] as String?
                    val remoteSource = report.members["remoteSource"] as Boolean?
                    kind?.let { returnKind ->
                        remoteSource?.let { returnRemoteSource ->
                            if (returnKind == "audio" && !returnRemoteSource) {
                                outboundAudioRTPStreams.add(report)
                            } else if (returnKind == "audio" && returnRemoteSource) {
                                inboundAudioRTPStreams.add(report)
                            } else if (returnKind == "video" && !returnRemoteSource) {
                                outboundVideoRTPStreams.add(report)
                            } else if (returnKind == "video" && returnRemoteSource) {
                                inboundVideoRTPStreams.add(report)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

        // For each audio stream:
        // MediaSource has member trackIdentifier which maps to audio stream in WebRTC SDK
        // And has member id
        // OutboundRTP has member mediaSourceId which maps to MediaSource id, which maps to trackIdentifier
        // OutboundRTP has member ssrc which maps to RemoteInboundRTP member ssrc
        for (audioStream in localAudioStreams) {
            // Reset for each stream, so one stream's ssrc never leaks into the next stream's
            // remote-inbound match.
            var ssrc: Long? = null
            // A local audio stream with no media source whose trackIdentifier equals its id gets
            // no entry in localAudioStats at all.
            mediaSources.findReport("trackIdentifier", audioStream)?.let { mediaSource ->
                val audioStats = OutboundAudioStats(audioStream)
                val audioLevel = mediaSource.members["audioLevel"] as Double?
                audioStats.audioLevel = audioLevel ?: 0.0

                outboundAudioRTPStreams.findReport("mediaSourceId", mediaSource.id)?.let { outboundAudioRTPStream ->
                    val transportIdFromOutboundRTP = outboundAudioRTPStream.members["transportId"] as String?
                    transportObj = rtcStatsReport.statsMap[transportIdFromOutboundRTP]
                    val bytesSent = outboundAudioRTPStream.members["bytesSent"] as BigInteger?
                    audioStats.bytesSent = (bytesSent ?: BigInteger.ZERO).toLong()
                    val packetsSent = outboundAudioRTPStream.members["packetsSent"] as BigInteger?
                    audioStats.packetsSent = (packetsSent ?: BigInteger.ZERO).toLong()
                    val codecIdFromOutboundRTP = outboundAudioRTPStream.members["codecId"] as String?
                    audioStats.codec = rtcStatsReport.statsMap[codecIdFromOutboundRTP]?.let { it.getCodecName() }
                    // If no outbound entry matched, ssrc stays null, and the search below then
                    // finds nothing, leaving packetsLost at the OutboundAudioStats default.
                    ssrc = outboundAudioRTPStream.members["ssrc"] as Long? ?: 0L
                }

                remoteInboundAudioStreams.firstOrNull {
                    // The outbound entry and the remote-inbound entry are linked only by equal
                    // ssrc values, for example both 1234.
                    ssrc != null && ssrc == (it.members["ssrc"] as Long? ?: 0L)
                }?.let { remoteInboundAudioStream ->
                    val packetsLost = remoteInboundAudioStream.members["packetsLost"] as Int?
                    audioStats.packetsLost = packetsLost ?: 0
                }

                localAudioStats[audioStream] = audioStats
            }
        }

        // For each video stream:
        // MediaSource has member trackIdentifier which maps to video stream in WebRTC SDK
        // And has member id
        // OutboundRTP has member mediaSourceId which maps to MediaSource id, which maps to trackIdentifier
        // OutboundRTP has member ssrc which maps to RemoteInboundRTP member ssrc
        for (videoStream in localVideoStreams) {
            // As with audio, a local video stream without a matching media source is left out of
            // localVideoStats.
            mediaSources.findReport("trackIdentifier", videoStream)?.let { mediaSource ->
                val videoStats = OutboundVideoStats(videoStream)

                // Each outbound entry that findReports returns for this media source id becomes
                // one layer, and the layer's rid is copied from it.
                outboundVideoRTPStreams.findReports("mediaSourceId", mediaSource.id).forEach { outboundVideoRTPStream ->
                    val videoStreamLayerStats = VideoStreamLayerStats()
                    val bytesSent = outboundVideoRTPStream.members["bytesSent"] as BigInteger?
                    videoStreamLayerStats.bytesSent = (bytesSent ?: BigInteger.ZERO).toLong()
                    val packetsSent = outboundVideoRTPStream.members["packetsSent"] as BigInteger?
                    videoStreamLayerStats.packetsSent = (packetsSent ?: BigInteger.ZERO).toLong()
                    val frameWidth = outboundVideoRTPStream.members["frameWidth"] as Long?
                    videoStreamLayerStats.frameWidth = (frameWidth ?: 0L).toInt()
                    val frameHeight = outboundVideoRTPStream.members["frameHeight"] as Long?
                    videoStreamLayerStats.frameHeight = (frameHeight ?: 0L).toInt()
                    val fps = outboundVideoRTPStream.members["framesPerSecond"] as Double?
                    videoStreamLayerStats.fps = (fps ?: 0.0).toInt()
                    videoStreamLayerStats.rid = outboundVideoRTPStream.members["rid"] as String?
                    val layerSsrc = outboundVideoRTPStream.members["ssrc"] as Long? ?: 0L
                    // Packet loss is matched per layer through that layer's own ssrc, so each
                    // layer only gets the loss reported for its own ssrc.
                    remoteInboundVideoStreams.firstOrNull {
                        (it.members["ssrc"] as Long? ?: 0L) == layerSsrc
                    }?.let { remoteInboundVideoStream ->
                        val packetsLost = remoteInboundVideoStream.members["packetsLost"] as Int?
                        videoStreamLayerStats.packetsLost = packetsLost ?: 0
                    }
                    // The stream totals are sums over its layers; for example, layers sending 1000
                    // and 3000 bytes give bytesSent 4000.
                    videoStats.bytesSent = videoStats.bytesSent + videoStreamLayerStats.bytesSent
                    videoStats.packetsSent = videoStats.packetsSent + videoStreamLayerStats.packetsSent
                    // Copies any existing list into a fresh mutable list before appending; the
                    // first layer starts a new one-element list.
                    videoStats.layers = videoStats.layers?.toMutableList()?.apply {
                        add(videoStreamLayerStats)
                    } ?: mutableListOf(videoStreamLayerStats)
                }

                // A second lookup for a single entry. Its counters are used only when the layer
                // sums are still 0, for example when no layer was found, but the codec always
                // comes from this entry.
                outboundVideoRTPStreams.findReport("mediaSourceId", mediaSource.id)?.let { videoTrack ->
                    if (videoStats.bytesSent == 0L) {
                        val bytesSent = videoTrack.members["bytesSent"] as BigInteger?
                        videoStats.bytesSent = (bytesSent ?: BigInteger.ZERO).toLong()
                    }
                    if (videoStats.packetsSent == 0L) {
                        val packetsSent = videoTrack.members["packetsSent"] as BigInteger?
                        videoStats.packetsSent = (packetsSent ?: BigInteger.ZERO).toLong()
                    }
                    val codecIdFromOutboundRTP = videoTrack.members["codecId"] as String?
                    videoStats.codec = rtcStatsReport.statsMap[codecIdFromOutboundRTP]?.let { it.getCodecName() }
                }

                // Source width, height and fps come from the captured media source, so they can
                // differ from the encoded per-layer frame sizes above.
                val width = mediaSource.members["width"] as Long?
                videoStats.sourceFrameWidth = (width ?: 0L).toInt()
                val height = mediaSource.members["height"] as Long?
                videoStats.sourceFrameHeight = (height ?: 0L).toInt()
                val fps = mediaSource.members["framesPerSecond"] as Double?
                videoStats.sourceFps = (fps ?: 0.0).toInt()

                localVideoStats[videoStream] = videoStats
            }
        }

        // For each audio stream:
        // InboundRTP has member trackIdentifier which maps to audio stream in WebRTC SDK
        for (audioStream in remoteAudioStreams) {
            // Inbound audio is matched directly by trackIdentifier on the RTP or track entry, with
            // no media-source step, and an unmatched stream is left out of the map.
            inboundAudioRTPStreams.findReport("trackIdentifier", audioStream)?.let { audioTrack ->
                val inboundAudioStats = InboundAudioStats(audioStream)
                val audioLevel = audioTrack.members["audioLevel"] as Double?
                inboundAudioStats.audioLevel = audioLevel ?: 0.0
                val bytesReceived = audioTrack.members["bytesReceived"] as BigInteger?
                inboundAudioStats.bytesReceived = (bytesReceived ?: BigInteger.ZERO).toLong()
                val packetsReceived = audioTrack.members["packetsReceived"] as Long?
                inboundAudioStats.packetsReceived = packetsReceived ?: 0
                val packetsLost = audioTrack.members["packetsLost"] as Int?
                inboundAudioStats.packetsLost = packetsLost ?: 0
                // The codec name is resolved through the codec entry that codecId points to; a
                // missing id or entry leaves codec null.
                val codecIdFromOutboundRTP = audioTrack.members["codecId"] as String?
                inboundAudioStats.codec = rtcStatsReport.statsMap[codecIdFromOutboundRTP]?.let { it.getCodecName() }

                remoteAudioStats[audioStream] = inboundAudioStats
            }
        }

        // For each video stream:
        // InboundRTP has member trackIdentifier which maps to video stream in WebRTC SDK
        for (videoStream in remoteVideoStreams) {
            // Each inbound video stream is matched the same way as inbound audio, but an unmatched
            // one is still reported, through the branch below.
            inboundVideoRTPStreams.findReport("trackIdentifier", videoStream)?.let { videoTrack ->
                val inboundVideoStats = InboundVideoStats(videoStream)
                val frameWidth = videoTrack.members["frameWidth"] as Long?
                inboundVideoStats.frameWidth = (frameWidth ?: 0L).toInt()
                val frameHeight = videoTrack.members["frameHeight"] as Long?
                inboundVideoStats.frameHeight = (frameHeight ?: 0L).toInt()
                val bytesReceived = videoTrack.members["bytesReceived"] as BigInteger?
                inboundVideoStats.bytesReceived = (bytesReceived ?: BigInteger.ZERO).toLong()
                val packetsReceived = videoTrack.members["packetsReceived"] as Long?
                inboundVideoStats.packetsReceived = packetsReceived ?: 0
                val packetsLost = videoTrack.members["packetsLost"] as Int?
                inboundVideoStats.packetsLost = packetsLost ?: 0
                val fps = videoTrack.members["framesPerSecond"] as Double?
                inboundVideoStats.fps = (fps ?: 0.0).toInt()
                val codecIdFromOutboundRTP = videoTrack.members["codecId"] as String?
                inboundVideoStats.codec = rtcStatsReport.statsMap[codecIdFromOutboundRTP]?.let { it.getCodecName() }

                remoteVideoStats[videoStream] = inboundVideoStats
            } ?: run {
                val inboundVideoStats = InboundVideoStats(videoStream)
                inboundVideoStats.frameWidth = 0
                inboundVideoStats.frameHeight = 0
                inboundVideoStats.bytesReceived = 0
                inboundVideoStats.packetsReceived = 0
                inboundVideoStats.packetsLost = 0
                inboundVideoStats.fps = 0
                inboundVideoStats.codec = null

                remoteVideoStats[videoStream] = inboundVideoStats
            }
        }

        // Fallback when no local audio stream set a transport. It takes the first transportId
        // found, searching outbound video, then inbound audio, then inbound video entries in that
        // order.
        if (transportObj == null) {
            val transportId = (outboundVideoRTPStreams + inboundAudioRTPStreams + inboundVideoRTPStreams)
                .firstNotNullOfOrNull { it.members["transportId"] as String? }
            transportObj = rtcStatsReport.statsMap[transportId]
        }

        var commonStats: CommonStats? = null
        // A missing transport, selected pair id or pair entry leaves commonStats null, and the
        // callback still fires.
        val selectedCandidatePairId = transportObj?.members?.get("selectedCandidatePairId") as String?
        selectedCandidatePairId?.let { selectedCandidatePairId ->
            rtcStatsReport.statsMap[selectedCandidatePairId]?.let { candidatePair ->
                val stats = CommonStats()
                // timestampUs is the report time in microseconds, as given by the org.webrtc
                // RTCStats API.
                stats.timestamp = candidatePair.timestampUs
                stats.availableOutgoingBitrate = candidatePair.members["availableOutgoingBitrate"] as Double? ?: 0.0
                // A missing bitrate or round-trip time becomes 0.0, so a 0 value can mean either
                // that the field was absent or that it was truly zero.
                stats.rtt = candidatePair.members["currentRoundTripTime"] as Double? ?: 0.0
                (candidatePair.members["localCandidateId"] as String?)?.let { localCandidateId ->
                    rtcStatsReport.statsMap[localCandidateId]?.let { localCandidate ->
                        stats.networkType = localCandidate.members["networkType"] as String?
                        val localCandidateType = localCandidate.members["candidateType"] as String?
                        for (candidateType in CandidateType.entries) {
                            // The raw candidateType string is compared with each CandidateType
                            // value. If nothing matches, localCandidateType keeps its CommonStats
                            // default.
                            if (candidateType.value == localCandidateType) {
                                stats.localCandidateType = candidateType
                            }
                        }
                    }
                }
                (candidatePair.members["remoteCandidateId"] as String?)?.let { remoteCandidateId ->
                    rtcStatsReport.statsMap[remoteCandidateId]?.let { remoteCandidate ->
                        val remoteCandidateType = remoteCandidate.members["candidateType"] as String?
                        for (candidateType in CandidateType.entries) {
                            // Same matching as for the local candidate; the remote side gives only
                            // a candidate type and no network type.
                            if (candidateType.value == remoteCandidateType) {
                                stats.remoteCandidateType = candidateType
                            }
                        }
                    }
                }
                // Published only after the pair was found, so commonStats is either null or a
                // fully built object.
                commonStats = stats
            }
        }

        // Called on the executor thread with the mutable maps built above, and no lock guards
        // them, so a callback that hands them to other threads should copy them first.
        callback.statsReady(
            localAudioStats,
            localVideoStats,
            remoteAudioStats,
            remoteVideoStats,
            commonStats
        )
    }
}
