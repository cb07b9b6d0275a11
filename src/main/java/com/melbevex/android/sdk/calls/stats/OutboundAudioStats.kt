package com.melbevex.android.sdk.calls.stats

import java.util.Locale

class OutboundAudioStats(
    /**
     * String ID of corresponding data stream.
     */
    val streamId: String
): Stats(streamId) {

    /**
     * Current audio level of outbound audio stream.
     */
    var audioLevel: Double = 0.0
        internal set

    /**
     * Amount of bytes sent to remote side.
     */
    var bytesSent: Long = 0L
        internal set

    /**
     * Audio codec used for this stream.
     */
    var codec: String? = null
        internal set

    /**
     * Amount of packets been lost during transmission.
     */
    var packetsLost: Int = 0
        internal set

    /**
     * Amount of packets been sent.
     */
    var packetsSent: Long = 0L
        internal set

    private val packetsLoss: String
        get() {
            // Loss is a share of all packets, sent plus lost. For example, 5 lost and 95 sent give
            // 0.05, shown as "5.00".
            val percentLost = packetsLost/(packetsSent.toDouble() + packetsLost)
            // With nothing sent or lost the division is 0/0, which is NaN, so 0.00 is shown
            // instead. Locale.ROOT keeps a dot as the decimal separator.
            return "%.2f".format(Locale.ROOT, if (!percentLost.isNaN()) percentLost * 100 else 0.0)
        }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("(").append("A[$shortId]: ")
                .append("bytes: $bytesSent").append(", ")
                .append(codec ?: "Unknown codec").append(", ")
                .append("lvl: " + "%.3f".format(Locale.ROOT, audioLevel)).append(", ")
                .append("loss: $packetsLoss%").append(")")
        return builder.toString()
    }
}
