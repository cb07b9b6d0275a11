package com.melbevex.android.sdk.calls.stats

/**
 * [CallStats] contains statistics of the call
 */
class CallStats {
    /**
     * Time when these stats were collected
     */
    var timestamp: Double = 0.0
        internal set

    /**
     * The network type of the local computer.
     */
    var networkType: String? = null
        internal set

    /**
     * The candidate type of the local computer.
     */
    var localCandidateType: CandidateType? = null
        internal set

    /**
     * The candidate type of the remote computer.
     */
    var remoteCandidateType: CandidateType? = null
        internal set

    /**
     * The available outgoing bitrate.
     */
    var availableOutgoingBitrate: Double = 0.0
        internal set

    /**
     * The round trip time
     */
    var rtt: Double = 0.0
        internal set

    /**
     * Statistics for outbound audio stream
     */
    var localAudioStats: OutboundAudioStats? = null
        internal set

    /**
     * Statistics for outbound video stream
     */
    var localVideoStats: OutboundVideoStats? = null
        internal set

    /**
     * Statistics for inbound audio stream
     */
    var remoteAudioStats: InboundAudioStats? = null
        internal set

    /**
     * Statistics for inbound video stream
     */
    var remoteVideoStats: InboundVideoStats? = null
        internal set

    /**
     * Each local entry gets a leading space. Absent audio or video stats are skipped and never
     * print as "null".
     */
    override fun toString(): String {
        val sb = StringBuilder("\n")
        sb.append("Timestamp:" + timestamp)
        sb.append(", ")
        sb.append("network:$networkType")
        sb.append(", ")
        // A missing candidate type prints as "null". The short value such as "srflx" is used here,
        // not the toString() name.
        val lc = "${localCandidateType?.value}"
        val rc = "${remoteCandidateType?.value}"
        sb.append("l/r_candidates: $lc|$rc")
        sb.append(", ")
        sb.append("bitrate:" + availableOutgoingBitrate)
        sb.append(", ")
        sb.append("rtt: $rtt")
        sb.append("\nLocal:")
        localAudioStats?.let { sb.append(' ').append(it) }
        localVideoStats?.let { sb.append(' ').append(it) }
        sb.append("\nRemote: ")
        remoteAudioStats?.let { sb.append(it) }
        // This separator is written even when one or both remote streams are absent.
        sb.append(' ')
        remoteVideoStats?.let { sb.append(it) }
        return sb.toString()
    }
}
