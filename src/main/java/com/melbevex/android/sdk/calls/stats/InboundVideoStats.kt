/*
 * Holds the counters for one received video stream, including frame size, frame rate and its
 * VideoStreamType source, and formats them into a compact log string.
 */
package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.calls.VideoStreamType

import java.util.Locale

class InboundVideoStats constructor(
        val streamId: String
) : Stats(streamId) {
    var bytesReceived: Long = 0
        internal set
    var packetsReceived: Long = 0
        internal set
    var packetsLost: Int = 0
        internal set
    var frameWidth: Int = 0
        internal set
    var frameHeight: Int = 0
        internal set
    var fps: Int = 0
        internal set
    var codec: String? = null
        internal set
    var source: VideoStreamType = VideoStreamType.Video
        internal set

    // Loss percentage; 0 when no packets were counted
    private fun getPacketsLoss() = "%.2f".format(Locale.ROOT,
            (packetsLost / (packetsReceived.toDouble() + packetsLost)).let { if (!it.isNaN()) it * 100 else 0.0 })

    /**
     * Loss is lost/(received+lost): 3 lost with 97 received prints as 3.00%, and Locale.ROOT keeps
     * a dot as the decimal mark.
     */
    override fun toString(): String = StringBuilder("(").apply {
        append("V[$shortId]: ")
        append("bytes: $bytesReceived").append(", ")
        append(codec ?: "Unknown codec").append(", ")
        append("${source}").append(", ")
        // Resolution and rate are rendered as WIDTHxHEIGHT@FPS, for example 1280x720@30.
        append("${frameWidth}x${frameHeight}@${fps}").append(", ")
        append("loss: ${getPacketsLoss()}%")
        append(")")
    }.toString()
}
