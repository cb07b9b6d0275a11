package com.melbevex.android.sdk.calls.stats

/**
 * [CommonStats] contains common statistics of the call
 */
class CommonStats {
    /**
     * Time when these stats were collected
     */
    internal var timestamp: Double = 0.0
    /**
     * The network type of the local computer.
     */
    internal var networkType: String? = null
    /**
     * The candidate type of the local computer.
     */
    internal var localCandidateType: CandidateType? = null
    /**
     * The candidate type of the remote computer.
     */
    internal var remoteCandidateType: CandidateType? = null
    /**
     * The available outgoing bitrate.
     */
    internal var availableOutgoingBitrate: Double = 0.0
    /**
     * The round trip time
     */
    internal var rtt: Double = 0.0
}
