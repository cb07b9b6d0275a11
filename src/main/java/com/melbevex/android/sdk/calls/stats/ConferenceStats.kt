/*
 * Holds one snapshot of conference statistics: connection-wide figures, outbound audio and video
 * stats keyed by local stream, and inbound stats grouped per Endpoint. Setters are internal, so
 * only code in the same module can fill it, while callers outside can only read it. clone gives a
 * separate ConferenceStats, and toString renders the snapshot as a multi-line log string.
 */
package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.calls.Endpoint
import com.melbevex.android.sdk.calls.LocalAudioStream
import com.melbevex.android.sdk.calls.LocalVideoStream

class ConferenceStats : Cloneable {
    var timestamp: Double = 0.0
        internal set

    var networkType: String? = null
        internal set

    var localCandidateType: CandidateType? = null
        internal set

    var remoteCandidateType: CandidateType? = null
        internal set

    var availableOutgoingBitrate: Double = 0.0
        internal set

    var rtt: Double = 0.0
        internal set

    var localAudioStats: Map<LocalAudioStream, OutboundAudioStats>? = null
        internal set

    var localVideoStats: Map<LocalVideoStream, OutboundVideoStats>? = null
        internal set

    var endpointStats: Map<Endpoint, EndpointStats>? = null
        internal set

    /**
     * Scalars are copied directly and each non-null map through toMap, so the clone's maps are new
     * maps holding the same stats objects. A null map stays null in the clone.
     */
    public override fun clone(): Any {
        val clonedStats = ConferenceStats()
        clonedStats.timestamp = timestamp
        clonedStats.networkType = networkType
        clonedStats.rtt = rtt
        clonedStats.availableOutgoingBitrate = availableOutgoingBitrate
        clonedStats.localCandidateType = localCandidateType
        clonedStats.remoteCandidateType = remoteCandidateType
        localAudioStats?.let { clonedStats.localAudioStats = it.toMap() }
        localVideoStats?.let { clonedStats.localVideoStats = it.toMap() }
        endpointStats?.let { clonedStats.endpointStats = it.toMap() }

        return clonedStats
    }

    override fun toString(): String {
        val sb = StringBuilder("\n")
        sb.append("Timestamp:" + timestamp)
        sb.append(", ")
        sb.append("network:$networkType")
        sb.append(", ")
        // Candidate types print by their short value, for example "srflx|relay", or as "null" when
        // unset.
        val lc = "${localCandidateType?.value}"
        val rc = "${remoteCandidateType?.value}"
        sb.append("l/r_candidates: $lc|$rc")
        sb.append(", ")
        sb.append("bitrate:" + availableOutgoingBitrate)
        sb.append(", ")
        sb.append("rtt: $rtt")
        sb.append("\nLocal:")
        // A null or empty map adds nothing to the string.
        localAudioStats?.let { if (it.isNotEmpty()) it.values.forEach {sb.append(' ').append(it) } }
        localVideoStats?.let { if (it.isNotEmpty()) it.values.forEach {sb.append(' ').append(it) } }
        // The Endpoints heading is written only when endpointStats has at least one entry, and
        // each endpoint then gets its own line.
        endpointStats?.let { if (it.isNotEmpty()) {
            sb.append("\nEndpoints:")
            it.values.forEach { sb.append('\n').append(it) }
        } }
        return sb.toString()
    }
}
