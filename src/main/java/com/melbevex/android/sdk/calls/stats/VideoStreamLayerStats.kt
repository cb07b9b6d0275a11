/*
 * Holds one encoded layer's send counters, which are public to read but set only inside the
 * module, and formats them for logs.
 */
package com.melbevex.android.sdk.calls.stats

import java.util.Locale

class VideoStreamLayerStats {
    var bytesSent: Long = 0
        internal set
    var packetsSent: Long = 0
        internal set
    var fps: Int = 0
        internal set
    var packetsLost: Int = 0
        internal set
    var frameHeight: Int = 0
        internal set
    var frameWidth: Int = 0
        internal set
    var rid: String? = null
        internal set

    private val packetsLoss
        get() = run {
            // Loss is lost/(lost+sent): 5 lost and 95 sent give "5.00", and when both are zero the
            // NaN result shows as "0.00".
            val d = packetsLost.toDouble() / (packetsLost.toDouble() + packetsSent.toDouble())
            String.format(Locale.ROOT, "%.2f", if (!d.isNaN()) { d * 100 } else 0.0)
        }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("(")
        // For example, "(h:1280x720@30, loss: 0.00%)".
        rid?.let { sb.append("$it:") }
        sb.append("$frameWidth" + "x" + "$frameHeight" + "@" + "$fps").append(", ")
        sb.append("loss: $packetsLoss%")
        sb.append(")")
        return sb.toString()
    }
}
