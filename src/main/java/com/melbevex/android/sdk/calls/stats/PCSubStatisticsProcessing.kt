/*
 * Turns a WebRTC stats report into per-stream outbound video stats away from the caller's thread.
 * processStatsReports queues each report on a one-thread executor, where buildCallStats sorts the
 * entries, matches each requested stream id to a media-source entry by track identifier, and then
 * collects the send entries that point at that source as layers. The finished map goes to
 * completion on the executor thread. After close, new reports are dropped with a warning.
 */
package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport
import java.math.BigInteger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class PCSubStatisticsProcessing() {

    /**
     * A single worker, so builds run one at a time in the order they were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    internal fun close() {
        Logger.d("PCSubStatisticsProcessing::close")
        // shutdownNow discards queued builds, so their completions never run.
        executor.shutdownNow()
    }

    internal fun processStatsReports(rtcStatsReport: RTCStatsReport, localVideoStreams: List<String>, completion: (Map<String, OutboundVideoStats>) -> Unit) {
        // A closed processor logs and returns without calling completion.
        if (executor.isShutdown || executor.isTerminated) {
            Logger.w("PCSubStatisticsProcessing::processStatsReports: already closed")
            return
        }
        executor.execute {
            buildCallStats(rtcStatsReport, localVideoStreams, completion)
        }
    }

    private fun buildCallStats(
        rtcStatsReport: RTCStatsReport,
        localVideoStreams: List<String>,
        completion: (Map<String, OutboundVideoStats>) -> Unit
    ) {
        val stats = mutableMapOf<String, OutboundVideoStats>()

        val allOutboundVideoStats = mutableListOf<RTCStats>()
        val allVideoSource = mutableListOf<RTCStats>()

        // A track entry is kept only if kind and remoteSource are both present, kind is video and
        // it is local; an outbound-rtp entry needs only a video kind; a media-source entry is kept
        // whatever its kind. return@forEach moves on to the next entry.
        rtcStatsReport.statsMap.forEach {
            val rtcStats = it.value
            when (rtcStats.type) {
                RTCStatsConstants.TYPE_TRACK -> {
                    val kind = rtcStats.members[RTCStatsConstants.KIND] as String? ?: return@forEach
                    val remoteSource = rtcStats.members[RTCStatsConstants.REMOTE_SOURCE] as Boolean? ?: return@forEach
                    if (kind == RTCStatsConstants.MEDIA_TYPE_VIDEO && !remoteSource) {
                        allOutboundVideoStats.add(rtcStats)
                    }
                }
                RTCStatsConstants.TYPE_OUTBOUND_RTP -> {
                    val kind = rtcStats.members[RTCStatsConstants.KIND] as String? ?: return@forEach
                    if (kind == RTCStatsConstants.MEDIA_TYPE_VIDEO) {
                        allOutboundVideoStats.add(rtcStats)
                    }
                }
                RTCStatsConstants.TYPE_MEDIA_SOURCE -> allVideoSource.add(rtcStats)
            }
        }

        // A stream with no media-source entry whose trackIdentifier equals its id is left out of
        // the result.
        localVideoStreams.forEach streamLoop@{ streamId ->
            val trackStats = allVideoSource.findReport(
                searchParam = RTCStatsConstants.TRACK_IDENTIFIER,
                streamId = streamId
            ) ?: return@streamLoop
            val videoStats = OutboundVideoStats(streamId)

            // отчеты о каждом из слоев
            allOutboundVideoStats.findReports(
                searchParam = RTCStatsConstants.MEDIA_SOURCE_ID,
                streamId = trackStats.id
            ).forEach { layerStats ->
                videoStats.layers = videoStats.layers.orEmpty().toMutableList().apply {
                    // Each matching entry adds one layer, in statsMap order; a missing member
                    // reads as zero, and a value of a different type makes the cast throw
                    // ClassCastException.
                    add(
                        VideoStreamLayerStats().apply {
                            // Counters arrive as BigInteger and are narrowed to Long, while the
                            // frame rate arrives as a Double and is truncated, so 29.97 becomes
                            // 29.
                            bytesSent = (layerStats.members[RTCStatsConstants.BYTES_SENT] as BigInteger? ?: BigInteger.ZERO).toLong()
                            packetsSent = (layerStats.members[RTCStatsConstants.PACKETS_SENT] as BigInteger? ?: BigInteger.ZERO).toLong()
                            frameWidth = (layerStats.members[RTCStatsConstants.FRAME_WIDTH] as Long? ?: 0).toInt()
                            frameHeight = (layerStats.members[RTCStatsConstants.FRAME_HEIGHT] as Long? ?: 0).toInt()
                            fps = (layerStats.members[RTCStatsConstants.FPS] as Double? ?: 0.0).toInt()
                            rid = layerStats.members[RTCStatsConstants.RID] as String?
                        }
                    )
                }
            }

            // сумма по всем слоям (если не удалось получить)
            allOutboundVideoStats.findReport(
                searchParam = RTCStatsConstants.MEDIA_SOURCE_ID,
                streamId = trackStats.id
            )?.let { sumStats ->
                val layerReports = allOutboundVideoStats.findReports(
                    searchParam = RTCStatsConstants.MEDIA_SOURCE_ID,
                    streamId = trackStats.id
                )
                // For example, layers that sent 1000 and 2500 bytes give bytesSent 3500.
                if (videoStats.bytesSent == 0L) {
                    // Fills in only a value that is still zero. All matching outbound entries
                    // are summed.
                    videoStats.bytesSent = layerReports.sumOf { (it.members[RTCStatsConstants.BYTES_SENT] as BigInteger? ?: BigInteger.ZERO).toLong() }
                }
                if (videoStats.packetsSent == 0L) {
                    videoStats.packetsSent = layerReports.sumOf { (it.members[RTCStatsConstants.PACKETS_SENT] as BigInteger? ?: BigInteger.ZERO).toLong() }
                }

                // The codec comes only from the first matching send entry; if no report entry has
                // that codecId, codec stays null.
                val codecId = sumStats.members[RTCStatsConstants.CODEC_ID] as String?
                videoStats.codec = rtcStatsReport.statsMap[codecId]?.getCodecName()
            }

            // Source size and frame rate are read from the media-source entry, not from the
            // layers.
            videoStats.sourceFrameWidth = (trackStats.members[RTCStatsConstants.INPUT_FRAME_WIDTH] as Long? ?: 0).toInt()
            videoStats.sourceFrameHeight = (trackStats.members[RTCStatsConstants.INPUT_FRAME_HEIGHT] as Long? ?: 0).toInt()
            videoStats.sourceFps = (trackStats.members[RTCStatsConstants.FPS] as Double? ?: 0.0).toInt()

            // If localVideoStreams repeats an id, the entry is rebuilt and overwrites the earlier
            // one.
            stats[streamId] = videoStats
        }
        // Runs once per queued report, even when the map is empty.
        completion.invoke(stats)
    }
}
