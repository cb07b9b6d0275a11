package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.calls.VideoStreamType

class OutboundVideoStats(
    /**
     * String ID of corresponding data stream.
     */
    val streamId: String
): Stats(streamId) {

    /**
     * Amount of bytes sent to remote side.
     */
    var bytesSent: Long = 0L
        internal set

    /**
     * Amount of packets been sent.
     */
    var packetsSent: Long = 0L
        internal set

    /**
     * Video codec used for this stream.
     */
    var codec: String? = null
        internal set

    /**
     * Type of video stream.
     */
    var source: VideoStreamType = VideoStreamType.Video
        internal set

    /**
     * Frames per second of outbound video.
     */
    var sourceFps: Int = 0
        internal set

    /**
     * Height of captured video frame.
     */
    var sourceFrameHeight: Int = 0
        internal set

    /**
     * Width of captured video frame.
     */
    var sourceFrameWidth: Int = 0
        internal set

    /**
     * All video streams layers.
     */
    var layers: List<VideoStreamLayerStats>? = null
        internal set

    /**
     * A missing codec prints as "Unknown codec", so the field count stays the same.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("(").append("V[$shortId]: ")
                .append("bytes: $bytesSent").append(", ")
                .append(codec ?: "Unknown codec").append(", ")
                .append(source).append(", ")
                .append("${sourceFrameWidth}x$sourceFrameHeight@$sourceFps").append(", ")
                .append(layers?.joinToString()).append(")")
        return builder.toString()
    }
}
