/*
 * Holds the counters for one received audio stream and formats them, with a loss percentage, into
 * a compact log string.
 */
package com.melbevex.android.sdk.calls.stats

import java.util.Locale

class InboundAudioStats constructor(
        val streamId: String
) : Stats(streamId) {
    var bytesReceived: Long = 0
        internal set
    var packetsReceived: Long = 0
        internal set
    var packetsLost: Int = 0
        internal set
    var audioLevel: Double = 0.0
        internal set
    var codec: String? = null
        internal set

    // Loss percentage; 0 when no packets were counted
    private fun getPacketsLoss() = "%.2f".format(Locale.ROOT,
            (packetsLost / (packetsReceived.toDouble() + packetsLost)).let { if (!it.isNaN()) it * 100 else 0.0 })

    /**
     * Locale.ROOT keeps a dot as the decimal mark. For example, 5 lost with 95 received gives
     * 5/100, which prints as "loss: 5.00%".
     */
    override fun toString(): String = StringBuilder("(").apply {
        append("A[$shortId]: ")
        append("bytes: $bytesReceived").append(", ")
        append(codec ?: "Unknown codec").append(", ")
        append("lvl: ").append("%.3f".format(Locale.ROOT, audioLevel)).append(", ")
        append("loss: ${getPacketsLoss()}%")
        append(")")
    }.toString()
}
